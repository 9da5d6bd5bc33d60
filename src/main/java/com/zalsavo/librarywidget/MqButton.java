package com.zalsavo.librarywidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * Rounded button whose look comes from a type: 0 pay with coins, 1 main action, 3 finished (grey),
 * 5 secondary (light, or outlined in the border colour when a border is set), 6 filled with
 * mqb_color and led by an icon. The setters only store values; setRes() applies them.
 */
public class MqButton extends AppCompatTextView {
    private int type = 1;
    private String label;
    private int color;
    private int borderColor;
    private int borderWidth;
    private int icon;
    private int iconSize;

    public MqButton(Context context) {
        this(context, null);
    }

    public MqButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MqButton);
        type = ta.getInt(R.styleable.MqButton_mqb_type, 1);
        label = ta.getString(R.styleable.MqButton_mqb_label);
        color = ta.getColor(R.styleable.MqButton_mqb_color, 0);
        borderColor = ta.getColor(R.styleable.MqButton_mqb_border_color, 0);
        borderWidth = ta.getDimensionPixelSize(R.styleable.MqButton_mqb_border_width, 0);
        ta.recycle();
        setGravity(Gravity.CENTER);
        setRes();
    }

    public void setMqButton_mqb_type(int type) {
        this.type = type;
    }

    public void setMqButton_mqb_label(String label) {
        this.label = label;
    }

    public void setMqButton_mqb_color(int color) {
        this.color = color;
    }

    public void setMqButton_mqb_border_color(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Width in px; 0 draws no border.
     */
    public void setMqButton_mqb_border_width(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setMqButton_mqb_icon(int icon) {
        this.icon = icon;
    }

    /**
     * Icon edge in px.
     */
    public void setMqButton_mqb_icon_size(int iconSize) {
        this.iconSize = iconSize;
    }

    /**
     * Applies the stored label, type, colours, border and icon. A label never set leaves the text
     * from the layout.
     */
    public void setRes() {
        if (label != null) {
            setText(label);
        }
        int fill;
        int text = Color.WHITE;
        switch (type) {
            case 0:
                fill = Color.parseColor("#FFB400");
                break;
            case 3:
                fill = Color.parseColor("#E6E8EB");
                text = Color.parseColor("#9AA0A3");
                break;
            case 5:
                fill = borderWidth > 0 ? Color.WHITE : Color.parseColor("#F5F6F7");
                text = borderWidth > 0 ? borderColor : Color.parseColor("#9AA0A3");
                break;
            case 6:
                fill = color;
                break;
            default:
                fill = Color.parseColor("#FA5570");
                break;
        }
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getResources().getDisplayMetrics().density * 20);
        background.setColor(fill);
        if (borderWidth > 0) {
            background.setStroke(borderWidth, borderColor);
        }
        setBackground(background);
        setTextColor(text);
        Drawable start = null;
        if (type == 6 && icon != 0) {
            start = ContextCompat.getDrawable(getContext(), icon);
            if (start != null) {
                int size = iconSize > 0 ? iconSize : start.getIntrinsicWidth();
                start.setBounds(0, 0, size, size);
            }
        }
        setCompoundDrawables(start, null, null, null);
    }
}
