/*
 * Shows a countdown in a TextView. The constructor sets the text size and disables the view. Each
 * onTick marks it selected and shows a string resource followed by the whole seconds left, in a
 * highlight color. onFinish shows the plain resource text in white, clears selection and enables
 * the view again. Counting begins only when the caller invokes start(), inherited from
 * CountDownTimer.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.zenvelix.mine.R;
import com.zenvelix.mine.utils.SpannableStringUtils;

public class CountdownTextTimer
        extends CountDownTimer {

    //控件
    private TextView textView;

    private int lastSecond = -1;
    private Context context;

    public CountdownTextTimer(Context context, long millisInFuture,
                              long countDownInterval, TextView textView) {
        //millisInFuture-计时长度,countDownInterval-间隔时长
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
        // setTextSize(float) takes scaled-pixel units, so this is 14sp.
        textView.setTextSize(14);
        // The view stays disabled for the whole countdown; only onFinish enables it again.
        textView.setEnabled(false);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        //计时过程中，间隔countDownInterval的时间执行
        if(textView == null) {
            return;
        }
        textView.setSelected(true);
        // Integer division drops the fraction, so 59999 ms left shows as 59s.
        SpannableStringBuilder spannableStrBuilder = new SpannableStringUtils(context).
                builder(context.getString(R.string.mine_rest_get_time) + millisUntilFinished / 1000 + "s")
                .setForegroundColor(context.getResources().getColor(R.color.common_color_00AF98))//颜色
                .build();
        textView.setText(spannableStrBuilder);
    }

    @Override
    public void onFinish() {
        if(textView == null) {
            return;
        }
        //计时完成时，执行
        //改变文本及文本颜色
        textView.setSelected(false);
        // The final text is the bare resource string with no seconds, colored white in place of
        // the tick highlight.
        SpannableStringBuilder spannableStrBuilder = new SpannableStringUtils(context).
                builder(context.getResources().getString(R.string.mine_rest_get_time))
                .setForegroundColor(context.getResources().getColor(R.color.white))//颜色
                .build();
        textView.setText(spannableStrBuilder);
        textView.setEnabled(true);
        textView.setClickable(true);

    }
}
