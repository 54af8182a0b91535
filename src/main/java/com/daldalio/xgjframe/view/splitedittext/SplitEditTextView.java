/*
 * Turns an EditText into a six-box numeric code field. The real text stays in the widget but is
 * painted transparent, and onDraw draws one rounded box per position with its digit centered
 * inside. Input is capped at BOX_COUNT characters. The selection is pinned to the end, so digits
 * can only be added or removed at the back. Each time the text reaches full length,
 * OnInputListener fires. While the view has focus, the box that takes the next digit gets the
 * focus border color.
 */
package com.daldalio.xgjframe.view.splitedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.daldalio.xgjframe.R;

/**
 * 分格输入框（短信验证码）：画出BOX_COUNT个方格，每格一个数字，输满后回调OnInputListener。
 * 文字与光标不按EditText方式绘制，当前输入的格子以主题色边框标出。
 */
public class SplitEditTextView extends AppCompatEditText {

    private static final int BOX_COUNT = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boxRect = new RectF();
    private float boxSpacing;
    private float borderWidth;
    private float cornerRadius;
    private int borderColor;
    private int focusBorderColor;

    private OnInputListener onInputListener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Spacing, border width and corner radius are given in dp and converted to pixels with the
        // screen density.
        float density = getResources().getDisplayMetrics().density;
        boxSpacing = 10 * density;
        borderWidth = 1 * density;
        cornerRadius = 4 * density;
        borderColor = ContextCompat.getColor(context, R.color.color_divider);
        focusBorderColor = ContextCompat.getColor(context, R.color.colorPrimary);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        // Copied before setTextColor makes the text transparent, so textPaint keeps the real color
        // for onDraw.
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);

        // With no background, only the boxes drawn in onDraw outline the field.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces any filters from XML or the style. The length limit keeps the text from growing
        // past the number of boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        setTextColor(Color.TRANSPARENT);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Redraws on every change so the boxes follow the text.
        invalidate();
        // Fires each time the length becomes exactly six, so deleting a digit and typing it again
        // fires it again.
        if (onInputListener != null && text != null && text.length() == BOX_COUNT) {
            onInputListener.onInputFinished(text.toString());
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标总在末尾，只能从最后删除
        int length = getText() == null ? 0 : getText().length();
        // Any cursor move or selection is snapped back to the end of the text.
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: 360 px of content width minus 5 gaps of 10 px leaves 310 px, so each box is
        // about 51.7 px wide.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - boxSpacing * (BOX_COUNT - 1)) / BOX_COUNT;
        // Half the stroke width is inset on each edge so the border is not clipped.
        float top = getPaddingTop() + borderWidth / 2;
        float bottom = getHeight() - getPaddingBottom() - borderWidth / 2;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centers the glyphs vertically: ascent is negative, so subtracting half of ascent plus
        // descent moves the baseline below the box center.
        float baseline = (top + bottom) / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < BOX_COUNT; i++) {
            float left = getPaddingLeft() + i * (boxWidth + boxSpacing);
            boxRect.set(left + borderWidth / 2, top, left + boxWidth - borderWidth / 2, bottom);
            // The highlighted box is the index of the next digit. Once all six are filled, the
            // highlight stays on the last box.
            borderPaint.setColor(isFocused() && i == Math.min(length, BOX_COUNT - 1) ? focusBorderColor : borderColor);
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, borderPaint);
            // Only positions that hold a character get text; empty boxes show just their border.
            if (i < length) {
                canvas.drawText(String.valueOf(text.charAt(i)), boxRect.centerX(), baseline, textPaint);
            }
        }
    }
}
