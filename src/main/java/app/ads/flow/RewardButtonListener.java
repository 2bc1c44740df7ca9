/*
 * Click handler for the reward dialog's button. It reports result 0 to the fragment's onResult,
 * switches the dialog into an animation state, and starts a 10000 ms timeout coroutine in the
 * fragment's lifecycle scope.
 */
package app.ads.flow;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.elrevel.hd.live.databinding.DialogWatchRewardBinding;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RewardButtonListener implements View.OnClickListener {

    public final RewardDialogFragment fragment;
    public final DialogWatchRewardBinding binding;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View it) {
        // onResult may be unset; the rest of the click still runs.
        Function1 callback = fragment.onResult;
        if (callback != null) {
            callback.invoke(0);
        }

        binding.tips.setVisibility(View.GONE);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout and the animation visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        LottieAnimationView anim = binding.anim;
        anim.setImageAssetsFolder("reward");
        anim.setAnimation("reward/data.json");
        // Loops endlessly and restarts each cycle; nothing in this listener stops it.
        anim.setRepeatCount(LottieDrawable.INFINITE);
        anim.setRepeatMode(LottieDrawable.RESTART);
        anim.playAnimation();

        long startTime = System.currentTimeMillis();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // Bound to the fragment's lifecycle scope, so the timeout is cancelled when the fragment
        // is destroyed; it receives the click time to measure against.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RewardTimeoutTask(startTime, 10000L, fragment));
    }

    public RewardButtonListener(RewardDialogFragment fragment, DialogWatchRewardBinding binding, AlertDialog dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
    }
}
