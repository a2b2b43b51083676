package app.main.common.module.ui.charge;

import android.os.CountDownTimer;
import android.view.View;

import com.cylerix.android.keepsafe.ui.charge.PowerMsgActivity;
import com.honor.myclear.mysjql.R;

import app.util2.PrefsManager;

/**
 * Counts down the trickle charge after the battery is full: each minute stores the time left under
 * "charge_count_down" and shows it on the charge screen; at the end -1 is stored, so the countdown
 * does not start again until the level drops.
 */
public class ChargeCountDownTimer extends CountDownTimer {
    public final PowerMsgActivity activity;

    public ChargeCountDownTimer(PowerMsgActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        PrefsManager.getInstance().putLong("charge_count_down", millisUntilFinished);
        int minutes = (int) (millisUntilFinished / 60000L);
        activity.chargeTime.setVisibility(View.VISIBLE);
        activity.chargeTime.setText(activity.getString(R.string.ChargeProtection_LastTime)
                + activity.getString(R.string.ChargeProtection_Minutes, minutes));
    }

    @Override
    public void onFinish() {
        PrefsManager.getInstance().putLong("charge_count_down", -1L);
        activity.chargeTime.setVisibility(View.GONE);
    }
}
