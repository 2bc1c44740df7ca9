/*
 * Dialog fragment that builds the reward prompt by binding dialog_watch_reward by hand, then wires
 * the watch button to RewardButtonListener and the close icon to a shared listener. Callers set
 * onResult before showing it, and the button listener reads it.
 */
package app.ads.flow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrevel.hd.live.R;

import com.elrevel.hd.live.databinding.DialogWatchRewardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import listener.SharedClickListener;

public final class RewardDialogFragment extends DialogFragment {
    /**
     * May stay null; RewardButtonListener checks it before invoking it with 0.
     */
    public Function1<? super Integer, Unit> onResult;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.dialog_watch_reward, null, false);
        // missingId tracks the view being looked up, so the exception names the first child absent
        // from the layout.
        int missingId = R.id.anim;
        LottieAnimationView anim = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.anim);
        if (anim != null) {
            missingId = R.id.button;
            TextView button = (TextView) ViewBindings.findChildViewById(root, R.id.button);
            if (button != null) {
                missingId = R.id.close;
                ImageView close = (ImageView) ViewBindings.findChildViewById(root, R.id.close);
                if (close != null) {
                    missingId = R.id.tips;
                    LinearLayout tips = (LinearLayout) ViewBindings.findChildViewById(root, R.id.tips);
                    if (tips != null) {
                        // The layout root must be a FrameLayout for this cast to succeed.
                        FrameLayout rootLayout = (FrameLayout) root;
                        DialogWatchRewardBinding binding = new DialogWatchRewardBinding(rootLayout, anim, button, close, tips);
                        Context context = getContext();
                        AlertDialog dialog = new AlertDialog.Builder(context).setView(rootLayout).create();
                        // Taps outside the dialog do not dismiss it; this setting does not affect
                        // the back key.
                        dialog.setCanceledOnTouchOutside(false);
                        button.setOnClickListener(new RewardButtonListener(this, binding, dialog));
                        close.setOnClickListener(new SharedClickListener(this, 4));
                        return dialog;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if tips is missing, missingId is
        // R.id.tips and its resource name ends the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
