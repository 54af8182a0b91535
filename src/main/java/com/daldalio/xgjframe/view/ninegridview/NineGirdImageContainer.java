/*
 * One grid cell: a center-cropped image fills the frame, and a white × delete badge is pinned to
 * the top end corner. The badge starts hidden, and NineGridView shows it through setIsDeleteMode.
 * On each measure pass the badge side is worked out from the width spec, so the badge scales with
 * the cell it is given. Its text size is set to seventy percent of that side.
 */
package com.daldalio.xgjframe.view.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldalio.xgjframe.R;

/**
 * 九宫格中的一个格子：铺满的图片，编辑模式下右上角有删除图标。
 * 删除图标的边长为格子宽度乘以ratioOfDeleteIcon
 */
public class NineGirdImageContainer extends FrameLayout {

    private final ImageView imageView;
    private final TextView deleteView;
    private float ratioOfDeleteIcon = 0.2f;

    public NineGirdImageContainer(Context context) {
        this(context, null);
    }

    public NineGirdImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        deleteView = new TextView(context);
        deleteView.setText("×");
        deleteView.setGravity(Gravity.CENTER);
        deleteView.setTextColor(0xFFFFFFFF);
        deleteView.setBackgroundResource(R.drawable.shape_nine_grid_delete_bg);
        deleteView.setVisibility(GONE);
        // Starts at zero size. The first onMeasure sets the real side length before the badge is
        // ever drawn.
        addView(deleteView, new LayoutParams(0, 0, Gravity.TOP | Gravity.END));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setRatioOfDeleteIcon(float ratio) {
        this.ratioOfDeleteIcon = ratio;
        // requestLayout makes onMeasure recompute the badge size with the new ratio.
        requestLayout();
    }

    /**
     * 编辑模式下显示删除图标
     */
    public void setIsDeleteMode(boolean deleteMode) {
        deleteView.setVisibility(deleteMode ? VISIBLE : GONE);
    }

    public void setOnDeleteClickListener(View.OnClickListener listener) {
        deleteView.setOnClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 300 px wide cell with the default ratio of 0.2 gives a size of 60, so the
        // badge is 60 by 60 px with 42 px text.
        int size = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratioOfDeleteIcon);
        LayoutParams params = (LayoutParams) deleteView.getLayoutParams();
        // Only updated when the size changes, so repeated measures at the same width leave the
        // params and text size alone.
        if (params.width != size) {
            params.width = size;
            params.height = size;
            deleteView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size * 0.7f);
        }
        // The badge params are updated before FrameLayout measures its children, so this same pass
        // already uses the new size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
