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
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Reward button handler. It reports 0 to onResult, switches the dialog to a looping reward
 * animation and starts a 10000 ms (10 s) timeout.
 */
public final class RewardButtonListener implements View.OnClickListener {

    public final RewardDialogFragment fragment;
    public final DialogWatchRewardBinding binding;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View it) {
        RewardDialogFragment fragment = this.fragment;
        DialogWatchRewardBinding binding = this.binding;
        AlertDialog dialog = this.dialog;
        // resultCode is always 0 and is unused here; the callback is passed a literal 0.
        int resultCode = RewardDialogFragment.resultCode;
        Function1 callback = fragment.onResult;
        // onResult is optional; without it the animation and timeout still start.
        if (callback != null) {
            callback.invoke(0);
        }

        View tips = binding.tips;
        tips.setVisibility(8);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }

        LottieAnimationView anim = (LottieAnimationView) binding.anim;
        // Images load from the "reward" asset folder, and the animation comes from
        // reward/data.json in it.
        anim.setImageAssetsFolder("reward");
        anim.setAnimation("reward/data.json");
        anim.setRepeatCount(-1);
        anim.setRepeatMode(LottieDrawable.RESTART);
        anim.playAnimation();

        long startTime = System.currentTimeMillis();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The timeout task is given the click time and 10000 ms, and runs on the main dispatcher
        // within the fragment's scope.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RewardTimeoutTask(startTime, 10000L, fragment));
    }

    public RewardButtonListener(RewardDialogFragment fragment, DialogWatchRewardBinding binding, AlertDialog dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
    }
}
