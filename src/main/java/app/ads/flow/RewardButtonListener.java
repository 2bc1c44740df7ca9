package app.ads.flow;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import binding.RewardDialogBinding;
import coroutine.DispatcherProvider;
import coroutine.TaskDispatcher;
import dispatch.MainDispatcherHolder;
import function.Func1;
import util.IndicatorUtils;

/**
 * Reward button handler. It reports 0 to onResult, switches the dialog to a looping reward
 * animation and starts a 10000 ms (10 s) timeout.
 */
public final class RewardButtonListener implements View.OnClickListener {

    public final RewardDialogFragment fragment;
    public final RewardDialogBinding binding;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View it) {
        RewardDialogFragment fragment = this.fragment;
        RewardDialogBinding binding = this.binding;
        AlertDialog dialog = this.dialog;
        // resultCode is always 0 and is unused here; the callback is passed a literal 0.
        int resultCode = RewardDialogFragment.resultCode;
        Func1 callback = fragment.onResult;
        // onResult is optional; without it the animation and timeout still start.
        if (callback != null) {
            callback.call(0);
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
        androidx.lifecycle.i_2 scope = androidx.appcompat.widget.m_2.o(fragment);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        // The timeout task is given the click time and 10000 ms, and runs on the main dispatcher
        // within the fragment's scope.
        IndicatorUtils.launch(scope, MainDispatcherHolder.dispatcher, 0, new RewardTimeoutTask(startTime, 10000L, fragment, null), 2, null);
    }

    public RewardButtonListener(RewardDialogFragment fragment, RewardDialogBinding binding, AlertDialog dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
    }
}
