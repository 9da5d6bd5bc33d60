package com.zalsavo.librarywidget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Text view showing the time left as HH:mm:ss, updated every second until it reaches 00:00:00.
 */
public class MqCountDownTv extends AppCompatTextView {
    private CountDownTimer timer;
    private int position = -1;

    public MqCountDownTv(Context context) {
        super(context);
    }

    public MqCountDownTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts down leftTime ms. In a recycled list cell the same view is bound again; a new call
     * for another item position replaces the running countdown, one for the same position keeps
     * it.
     */
    public void startCountdown(long leftTime, int position) {
        if (timer != null) {
            if (this.position == position) {
                return;
            }
            timer.cancel();
        }
        this.position = position;
        timer = new CountDownTimer(leftTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                timer = null;
            }
        }.start();
        show(leftTime);
    }

    private void show(long millis) {
        long s = millis / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

}
