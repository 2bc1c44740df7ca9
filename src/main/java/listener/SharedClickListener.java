/*
 * A click listener whose behaviour is chosen by kind; only kind 4 acts, and every other kind does
 * nothing.
 */
package listener;

import android.view.View;

import app.ads.flow.RewardDialogFragment;

/**
 * Shared click handler. Kind 4 is the reward dialog's close: it reports 1 to onResult, which
 * cancels the download, and dismisses the dialog.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public SharedClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4: {
                RewardDialogFragment fragment = (RewardDialogFragment) this.host;
                if (fragment.onResult != null) {
                    fragment.onResult.invoke(1);
                }
                // onResult runs before the dismissal, and the state-loss variant lets the dismiss
                // go through even after the host's state has been saved.
                fragment.dismissAllowingStateLoss();
                return;
            }
            default:
        }
    }
}
