// Stand-in for androidtagview's TagView: one tag of a TagContainerLayout, shown as a rounded TextView.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Here a tag is a TextView with a drawable background, whereas the library's TagView extends View
 * and draws its text and border itself.
 */
public class TagView extends TextView {

    public TagView(Context context, String text, int backgroundColor, int borderColor) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setText(text);
        setTextSize(13);
        setTextColor(0xFF333333);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setPadding((int) (10 * density), (int) (5 * density), (int) (10 * density), (int) (5 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setStroke(Math.max(1, (int) (0.5f * density)), borderColor);
        bg.setCornerRadius(15 * density);
        setBackground(bg);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }
}
