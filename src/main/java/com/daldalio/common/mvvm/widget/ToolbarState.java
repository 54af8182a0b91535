/*
 * Immutable set of toolbar settings built through the nested Builder. Builder setters record
 * colors, texts, sizes, visibility flags and click callbacks, and build passes the Builder to the
 * constructor, which copies every value into fields that have getters but no setters. The state
 * also keeps the Builder it came from, so a caller can fetch it with getBuilder, change some
 * settings and build a new state. States already built keep their copied values. No value is
 * checked or converted here; resource ids and sizes pass through as given.
 */
package com.daldalio.common.mvvm.widget;

import androidx.annotation.ColorRes;

import com.daldalio.common.mvvm.R;

public class ToolbarState {


    /**
     * Four single-method callbacks for toolbar clicks. Each is stored exactly as given to the
     * Builder, and its getter returns null if it was never set.
     */
    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnMenuClickListener {
        void onMenuClick();
    }

    public interface OnRightBarClickListener {
        void onRightBarClick();
    }

    public interface OnTxtCancelClickListener {
        void onTxtCancelClick();
    }

    /**
     * Color fields hold color resource ids, not color values, as the ColorRes annotations mark.
     */
    private @ColorRes
    int statusBarColor;//状态栏颜色
    private @ColorRes
    int toolbarColor;//Toolbar背景颜色
    private boolean leftTitle;//标题是否居左，默认居中
    private boolean showMenu;//是否显示Menu
    private boolean showCancel;//是否显示取消
    private boolean showBack;//是否显示返回键
    private int backImg;//返回键图片
    private boolean showDivider;//是否需要底部分割线（默认true）
    private CharSequence title;//标题

    /**
     * Sizes are stored as raw ints with no conversion. Their Builder defaults are 0 for title,
     * subtitle and cancel text, and -1 for menu text.
     */
    private int titleSizeSp;//标题字体大小
    private @ColorRes
    int titleColor;//标题颜色
    private boolean titleBold;
    private CharSequence subTitle; //副标题
    private @ColorRes
    int subTitleColor; // 副标题颜色
    private int subTitleSizeSp; //副标题字体大小
    private int menuImg;//右键图片
    private String menuTxt;//右键Txt
    private int menuTxtSizeSp;//右键字体大小
    private @ColorRes int menuTxtColor;//右键字体颜色
    /**
     * A second color resource for menu text, kept separate from menuTxtColor. It defaults to -1 in
     * the Builder, whereas menuTxtColor defaults to colorPrimary.
     */
    private @ColorRes int menuTxtColorStateList;
    private String cancelTxt;//取消
    private @ColorRes int cancelTxtColor;//取消颜色
    private int cancelTxtSizeSp;//取消字体大小
    /**
     * Both enable flags default to true in the Builder.
     */
    private boolean menuTxtEnable;
    private boolean menuImgEnable;
    private OnBackClickListener onBackClickListener;
    private OnMenuClickListener onMenuClickListener;
    private OnRightBarClickListener onRightBarClickListener;
    private OnTxtCancelClickListener onTxtCancelClickListener;

    /**
     * Returns the same Builder object this state was made from, not a copy. Setting values on it
     * affects only states built afterwards.
     */
    public Builder getBuilder() {
        return builder;
    }

    /**
     * Kept so getBuilder can hand it back.
     */
    private Builder builder;
    /**
     * Public, so a state can be made from a Builder directly as well as through build. Each value
     * is copied once here, which is why later Builder changes leave this instance as it was. A
     * null builder throws a NullPointerException at the first field read.
     */
    public ToolbarState(Builder builder) {
        this.builder = builder;
        this.statusBarColor = builder.statusBarColor;
        this.toolbarColor = builder.toolbarColor;
        this.leftTitle = builder.leftTitle;
        this.showMenu = builder.showMenu;
        this.showBack = builder.showBack;
        this.showCancel = builder.showCancel;
        this.title = builder.title;
        this.titleColor = builder.titleColor;
        this.titleSizeSp = builder.titleSizeSp;
        this.titleBold = builder.titleBold;
        this.subTitle = builder.subTitle;
        this.subTitleColor = builder.subTitleColor;
        this.subTitleSizeSp = builder.subTitleSizeSp;
        this.backImg = builder.backImg;
        this.menuImg = builder.menuImg;
        this.menuTxt = builder.menuTxt;
        this.menuTxtColor = builder.menuTxtColor;
        this.menuTxtColorStateList = builder.menuTxtColorStateList;
        this.menuTxtSizeSp = builder.menuTxtSizeSp;
        this.cancelTxt = builder.cancelTxt;
        this.cancelTxtColor = builder.cancelTxtColor;
        this.cancelTxtSizeSp = builder.cancelTxtSizeSp;
        this.showDivider = builder.showDivider;
        this.menuTxtEnable = builder.menuTxtEnable;
        this.menuImgEnable = builder.menuImgEnable;
        this.onBackClickListener = builder.onBackClickListener;
        this.onMenuClickListener = builder.onMenuClickListener;
        this.onRightBarClickListener = builder.onRightBarClickListener;
        this.onTxtCancelClickListener = builder.onTxtCancelClickListener;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    public boolean isLeftTitle() {
        return leftTitle;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSubTitle() {
        return subTitle;
    }

    public int getTitleSizeSp() {
        return titleSizeSp;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public boolean isTitleBold() {
        return titleBold;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    /**
     * Returns 0 unless setBackImg was called, because the Builder leaves backImg at the int
     * default.
     */
    public int getBackImg() {
        return backImg;
    }

    public int getMenuImg() {
        return menuImg;
    }

    public String getMenuTxt() {
        return menuTxt;
    }

    public int getMenuTxtColor() {
        return menuTxtColor;
    }

    /**
     * Returns the resource id, or -1 when none was set.
     */
    public int getMenuTxtColorStateList() {
        return menuTxtColorStateList;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public int getSubTitleSizeSp() {
        return subTitleSizeSp;
    }

    public int getMenuTxtSizeSp() {
        return menuTxtSizeSp;
    }

    public String getCancelTxt() {
        return cancelTxt;
    }

    public int getCancelTxtColor() {
        return cancelTxtColor;
    }

    public int getCancelTxtSizeSp() {
        return cancelTxtSizeSp;
    }

    public boolean isMenuTxtEnable() {
        return menuTxtEnable;
    }

    public boolean isMenuImgEnable() {
        return menuImgEnable;
    }

    public OnBackClickListener getOnBackClickListener() {
        return onBackClickListener;
    }

    public OnMenuClickListener getOnMenuClickListener() {
        return onMenuClickListener;
    }

    public OnRightBarClickListener getOnRightBarClickListener() {
        return onRightBarClickListener;
    }


    public OnTxtCancelClickListener getOnTxtCancelClickListener() {
        return onTxtCancelClickListener;
    }

    /**
     * Collects settings, with defaults for anything left unset. Both bar colors use
     * toolbarBgColor, and the title is an empty string in textColorPrimary and bold. The back
     * control and divider are shown, menu and cancel are hidden, and both enable flags are true.
     * Every setter except setMenuImgEnable returns this for chaining.
     */
    public static class Builder {
        private int statusBarColor = R.color.toolbarBgColor;
        private int toolbarColor = R.color.toolbarBgColor;
        private boolean leftTitle = false;
        private boolean showMenu = false;
        private boolean showBack = true;
        private boolean showCancel = false;

        /**
         * Text fields start as empty strings rather than null. A setter given null still stores
         * null.
         */
        private CharSequence title = "";
        private int titleSizeSp = 0;
        private int titleColor = R.color.textColorPrimary;
        private boolean titleBold = true;

        private CharSequence subTitle = "";
        private int subTitleSizeSp = 0;
        /**
         * Unlike titleColor, the subtitle color has no resource default and starts at -1.
         */
        private int subTitleColor = -1;

        /**
         * backImg and menuImg have no initializer, so they start at 0.
         */
        private int backImg;

        private int menuImg;
        private String menuTxt = "";
        private int menuTxtColor = R.color.colorPrimary;
        private int menuTxtColorStateList = -1;
        private int menuTxtSizeSp = -1;

        private String cancelTxt = "";
        private int cancelTxtColor = -1;
        private int cancelTxtSizeSp = 0;

        private boolean showDivider = true;

        private boolean menuTxtEnable = true;
        private boolean menuImgEnable = true;

        private OnBackClickListener onBackClickListener;
        private OnMenuClickListener onMenuClickListener;
        private OnRightBarClickListener onRightBarClickListener;
        private OnTxtCancelClickListener onTxtCancelClickListener;

        public Builder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        public Builder setLeftTitle(boolean leftTitle) {
            this.leftTitle = leftTitle;
            return this;
        }

        public Builder setShowMenu(boolean showMenu) {
            this.showMenu = showMenu;
            return this;
        }

        public Builder setShowBack(boolean showBack) {
            this.showBack = showBack;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitleBold(boolean titleBold) {
            this.titleBold = titleBold;
            return this;
        }

        public Builder setSubTitle(CharSequence subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setTitleSizeSp(int titleSizeSp) {
            this.titleSizeSp = titleSizeSp;
            return this;
        }

        public Builder setTitleColor(@ColorRes int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubTitleColor(@ColorRes int subTitleColor) {
            this.subTitleColor = subTitleColor;
            return this;
        }

        public Builder setBackImg(int backImg) {
            this.backImg = backImg;
            return this;
        }

        public Builder setMenuImg(int menuImg) {
            this.menuImg = menuImg;
            return this;
        }

        public Builder setMenuTxt(String menuTxt) {
            this.menuTxt = menuTxt;
            return this;
        }

        public Builder setMenuTxtColor(@ColorRes int menuTxtColor) {
            this.menuTxtColor = menuTxtColor;
            return this;
        }

        public Builder setMenuTxtColorStateList(@ColorRes int menuTxtColorStateList) {
            this.menuTxtColorStateList = menuTxtColorStateList;
            return this;
        }

        public Builder setStatusBarColor(@ColorRes int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder setToolbarColor(@ColorRes int toolbarColor) {
            this.toolbarColor = toolbarColor;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setSubTitleSizeSp(int subTitleSizeSp) {
            this.subTitleSizeSp = subTitleSizeSp;
            return this;
        }

        public Builder setMenuTxtSizeSp(int menuTxtSizeSp) {
            this.menuTxtSizeSp = menuTxtSizeSp;
            return this;
        }

        public Builder setCancelTxt(String cancelTxt) {
            this.cancelTxt = cancelTxt;
            return this;
        }

        public Builder setCancelTxtColor(@ColorRes int cancelTxtColor) {
            this.cancelTxtColor = cancelTxtColor;
            return this;
        }

        public Builder setCancelTxtSizeSp(int cancelTxtSizeSp) {
            this.cancelTxtSizeSp = cancelTxtSizeSp;
            return this;
        }

        public Builder setMenuTxtEnable(boolean enable) {
            this.menuTxtEnable = enable;
            return this;
        }

        /**
         * Returns void, so it cannot be chained between other setters; call it as a separate
         * statement before build.
         */
        public void setMenuImgEnable(boolean menuImgEnable) {
            this.menuImgEnable = menuImgEnable;
        }

        public Builder setOnBackClickListener(OnBackClickListener listener) {
            this.onBackClickListener = listener;
            return this;
        }

        public Builder setOnMenuClickListener(OnMenuClickListener listener) {
            this.onMenuClickListener = listener;
            return this;
        }

        public Builder setOnRightBarClickListener(OnRightBarClickListener listener) {
            this.onRightBarClickListener = listener;
            return this;
        }

        public Builder setOnTxtCancelClickListener(OnTxtCancelClickListener listener) {
            this.onTxtCancelClickListener = listener;
            return this;
        }

        /**
         * Creates a new state on every call. The same Builder can be built many times, and every
         * result keeps a reference back to it.
         */
        public ToolbarState build() {
            return new ToolbarState(this);
        }
    }
}
