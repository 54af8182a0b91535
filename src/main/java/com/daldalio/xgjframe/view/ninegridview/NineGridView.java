/*
 * Lays out a grid of square image cells from dataList. It rebuilds all child views whenever the
 * data changes or a setting that is baked into each cell changes. rebuildViews adds one container
 * per bean in list order, and in edit mode a trailing add cell while below maxNum. onMeasure and
 * onLayout then place the children row by row at a cell size derived from the width. A delete tap
 * removes the bean and rebuilds the grid before the listener is told.
 */
package com.daldalio.xgjframe.view.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片控件：按列数排成正方形格子，格子间距为spaceSize。
 * 编辑模式下每张图片带删除图标，图片数少于maxNum时末尾多一个“添加”格子
 */
public class NineGridView extends ViewGroup {

    /**
     * setColumnCount raises values below 1 to 1, which keeps the divisions in measuring and layout
     * from dividing by zero.
     */
    private int columnCount = 3;
    private int maxNum = 9;
    private int spaceSize;
    private boolean isEditMode;
    private float ratioOfDeleteIcon = 0.2f;
    private ImageLoader imageLoader;
    private onItemClickListener itemClickListener;
    /**
     * getDataList returns this list itself, so edits made through that reference do not refresh
     * the views until something else calls rebuildViews.
     */
    private final List<NineGridBean> dataList = new ArrayList<>();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Builds the initial state. With an empty list and edit mode off by default, this adds no
        // children.
        rebuildViews();
    }

    /**
     * 图片加载器
     */
    public interface ImageLoader {
        void displayNineGridImage(Context context, String path, ImageView imageView);
    }

    /**
     * 格子点击事件
     */
    public interface onItemClickListener {
        /**
         * 点击“添加”格子
         *
         * @param restNum 还能添加的图片数
         */
        void onNineGirdAddMoreClick(int restNum);

        /**
         * 点击删除图标，图片已从列表中移除
         */
        void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);

        /**
         * 点击图片
         */
        void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        // A rebuild is needed because the loader is only applied when a cell is created.
        rebuildViews();
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
        // Only positions and sizes change, so a new layout pass is enough and the children are
        // kept.
        requestLayout();
    }

    public void setIsEditMode(boolean editMode) {
        this.isEditMode = editMode;
        rebuildViews();
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // Lowering maxNum does not trim dataList. It only decides whether the add cell appears.
        rebuildViews();
    }

    public void setSpaceSize(int spaceSize) {
        this.spaceSize = spaceSize;
        requestLayout();
    }

    public void setRatioOfDeleteIcon(float ratio) {
        this.ratioOfDeleteIcon = ratio;
        // A rebuild is needed because each container copies the ratio when it is created.
        rebuildViews();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 当前的图片列表
     */
    public List<NineGridBean> getDataList() {
        return dataList;
    }

    /**
     * 追加图片，超出maxNum的部分丢弃
     */
    public void addDataList(List<NineGridBean> list) {
        if (list != null) {
            for (NineGridBean bean : list) {
                // Stops at the cap. Example: with maxNum 9 and 7 images held, adding 5 keeps the
                // first 2 and drops the other 3.
                if (dataList.size() >= maxNum) {
                    break;
                }
                dataList.add(bean);
            }
        }
        // Runs even for a null list, so it also just refreshes the grid.
        rebuildViews();
    }

    private void rebuildViews() {
        // Every child is discarded and recreated, so the loader is called again for every image on
        // each rebuild.
        removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            addView(createImageContainer(dataList.get(i)));
        }
        // The add cell is added after all images, so it is always the last cell in the grid.
        if (isEditMode && dataList.size() < maxNum) {
            addView(createAddMoreView());
        }
        requestLayout();
    }

    private NineGirdImageContainer createImageContainer(NineGridBean bean) {
        NineGirdImageContainer container = new NineGirdImageContainer(getContext());
        container.setRatioOfDeleteIcon(ratioOfDeleteIcon);
        container.setIsDeleteMode(isEditMode);
        if (imageLoader != null) {
            imageLoader.displayNineGridImage(getContext(), bean.getPath(), container.getImageView());
        }
        container.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is looked up at click time, so it reflects the list as it is now.
                itemClickListener.onNineGirdItemClick(dataList.indexOf(bean), bean, container);
            }
        });
        container.setOnDeleteClickListener(v -> {
            int position = dataList.indexOf(bean);
            // If the bean is no longer in the list, the tap is ignored.
            if (position < 0) {
                return;
            }
            dataList.remove(position);
            // The rebuild comes before the callback, so the listener sees the updated list. The
            // container passed to it has already been removed from this view.
            rebuildViews();
            if (itemClickListener != null) {
                itemClickListener.onNineGirdItemDeleted(position, bean, container);
            }
        });
        return container;
    }

    private View createAddMoreView() {
        TextView addMoreView = new TextView(getContext());
        addMoreView.setText("+");
        addMoreView.setGravity(Gravity.CENTER);
        addMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        addMoreView.setTextColor(0xFF999999);
        addMoreView.setBackgroundColor(0xFFF2F2F2);
        addMoreView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // Remaining capacity. Example: with maxNum 9 and 4 images, the listener receives
                // 5.
                itemClickListener.onNineGirdAddMoreClick(maxNum - dataList.size());
            }
        });
        return addMoreView;
    }

    /**
     * 格子边长：可用宽度减去列间距后按列数平分
     */
    private int getCellSize(int width) {
        // Example: width 330 px, no padding, spaceSize 15 and 3 columns leave 330 - 30 = 300 px,
        // so each cell is 100 px.
        int available = width - getPaddingLeft() - getPaddingRight() - spaceSize * (columnCount - 1);
        // Clamped so that a width that is too narrow gives 0 instead of a negative size. Integer
        // division drops the remainder, which leaves up to columnCount - 1 spare pixels at the
        // right.
        return Math.max(0, available / columnCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellSize = getCellSize(width);
        int count = getChildCount();
        // Ceiling division: 7 children in 3 columns give 3 rows.
        int rows = (count + columnCount - 1) / columnCount;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            // Every child is measured as an exact square at the cell size, whatever its own layout
            // params say.
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = getPaddingTop() + getPaddingBottom();
        if (rows > 0) {
            // Example: 3 rows of 100 px with spaceSize 15 give 330 px, plus the vertical padding.
            height += rows * cellSize + (rows - 1) * spaceSize;
        }
        // The width is taken from the spec as given. The height is limited by the parent's spec
        // through resolveSize.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputed from the final bounds, so the cells match the measured size when the parent
        // keeps the measured width.
        int cellSize = getCellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            // Example: index 4 in 3 columns lands at row 1, column 1, offset by one cell plus one
            // space on each axis.
            int left = getPaddingLeft() + column * (cellSize + spaceSize);
            int top = getPaddingTop() + row * (cellSize + spaceSize);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
