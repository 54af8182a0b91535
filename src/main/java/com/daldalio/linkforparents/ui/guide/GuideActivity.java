/*
 * Shows a two-page swipeable intro with no toolbar, built in initView as a ViewPager whose adapter
 * inflates one image page per position. Tapping the image on the second page stores a cache flag
 * marking the intro as used and then hands navigation to BindCheckRouteUtils.route().
 */
package com.daldalio.linkforparents.ui.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.utils.BindCheckRouteUtils;
import com.daldalio.xgjframe.base.BaseActivity;
import com.daldalio.xgjframe.util.ACache;

public class GuideActivity extends BaseActivity {
    private ViewPager viewPager;

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new GuideAdapter());
        viewPager.setCurrentItem(0);
    }

    /**
     * Each page's view serves as its own page key: instantiateItem adds and returns the view,
     * isViewFromObject compares by identity, and destroyItem removes that same view.
     */
    private class GuideAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Fixed at two pages; instantiateItem treats position 0 as the first image and every
            // other position as the second.
            return 2;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent, so the layout root's own layout parameters are not
            // applied; addView below attaches the page.
            View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.layout_guide, null);
            ImageView imageView = view.findViewById(R.id.imageView);
            if (position == 0) {
                imageView.setImageResource(R.drawable.guide_icon_1);
            } else {
                imageView.setImageResource(R.drawable.guide_icon_2);
                // Only the last page is clickable, and the cache key is written before route()
                // runs, so it is already stored whatever that call does next.
                imageView.setOnClickListener(v -> {
                    // 标志为已使用过app
                    ACache.get(GuideActivity.this).put("CACHE_KEY_GUIDE_INIT", true);
                    // 进入相应页面
                    BindCheckRouteUtils bindCheckRouteUtils = new BindCheckRouteUtils(GuideActivity.this);
                    bindCheckRouteUtils.route();
                });
            }

            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
