/*
 * Shows a full-screen, non-cancelable dialog that pages through picture URLs with a ViewPager,
 * starting at a given index. The URL list, start index, page-indicator flag and optional
 * whiteboard URL are stored in the fragment arguments and read back through getters on every
 * access. initView picks the background: a preset defaultBackground if there is one, otherwise a
 * bitmap loaded asynchronously from the whiteboard URL, which is then cached in defaultBackground.
 * Each page inflates its own item view, loads a screen-sized image with Glide and dismisses the
 * dialog on tap; destroyItem clears that Glide request.
 */
package com.baijiayun.groupclassui.widget

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.baijiahulian.common.utils.DisplayUtils
import com.baijiayun.glide.Glide
import com.baijiayun.glide.request.target.SimpleTarget
import com.baijiayun.glide.request.transition.Transition
import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.base.BaseDialogFragment
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil
import com.baijiayun.liveuibase.widgets.common.FullWidthImageView
import java.lang.ref.WeakReference

class PictureWatcherFragment() : BaseDialogFragment() {

    // The values are kept in the arguments, so a watcher that the system re-creates through the
    // no-argument constructor (rotation, process restore) shows the same pictures.
    constructor(
            pictureUrls: List<String>,
            position: Int,
            isShowPage: Boolean,
            whiteboardUrl: String? = null
    ) : this() {
        arguments = Bundle().apply {
            putStringArrayList("pictureUrls", ArrayList(pictureUrls))
            putInt("position", position)
            putBoolean("isShowPage", isShowPage)
            putString("whiteboardUrl", whiteboardUrl)
        }
    }

    /**
     * requireArguments throws when no arguments are set, so these getters must only be read on a
     * watcher whose arguments were filled, as the secondary constructor does.
     */
    private val pictureUrls: List<String> get() = requireArguments().getStringArrayList("pictureUrls")!!
    private val position: Int get() = requireArguments().getInt("position")
    private val isShowPage: Boolean get() = requireArguments().getBoolean("isShowPage")
    private val whiteboardUrl: String? get() = requireArguments().getString("whiteboardUrl")

    private var viewPager: ViewPager? = null
    /**
     * A caller can set this before the view is created to skip the whiteboard download; the
     * download also fills it, so a later initView reuses the bitmap.
     */
    var defaultBackground: Drawable? = null

    override fun getLayout(): Int {
        return R.layout.bjy_group_layout_picture_watcher
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BJYGroupDialogStyle)
        isCancelable = false
    }

    override fun initView(view: View?) {
        if (view == null) return
        // The whiteboard load runs only when no background is preset and the URL is non-empty;
        // otherwise the view keeps its layout background.
        if (defaultBackground == null) {
            if (!whiteboardUrl.isNullOrEmpty()) {
                // The weak reference keeps the pending Glide callback from holding a destroyed
                // view; if the view is gone, the bitmap is still stored in defaultBackground.
                updateWhiteboardBg(WeakReference(view))
            }
        } else {
            view.background = defaultBackground
        }
        val tvPage = view.findViewById<TextView>(R.id.tv_page)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        viewPager = view.findViewById(R.id.picture_view_page)
        viewPager?.adapter = PicturePagerAdapter(pictureUrls)
        if (isShowPage) {
            ivClose.visibility = View.VISIBLE
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvPage.visibility = View.VISIBLE
            // The page text is one-based: index 0 of 5 pictures reads "1/5".
            tvPage.text = "${position + 1}/${pictureUrls.size}"
            viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    tvPage.text = "${position + 1}/${pictureUrls.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } else {
            tvPage.visibility = View.GONE
            ivClose.visibility = View.GONE
        }
        // This is set after the adapter is attached, so the pager can jump to the start index.
        viewPager?.currentItem = position
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog?.window
            // Clearing the window background lets the view's own background and the 0.85 dim show
            // through.
            window?.setBackgroundDrawable(null)
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams?) {
        windowParams?.apply {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            width = -1
            height = -1
            dimAmount = 0.85f
            windowAnimations = R.style.BJYViewBigPicAnim
        }
    }

    private fun updateWhiteboardBg(weakReference: WeakReference<View>) {
        val requestOptions = Glide
                .with(this)
                .asBitmap()
                .load(whiteboardUrl)
        requestOptions.into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                defaultBackground = BitmapDrawable(requireContext().resources, resource)
                weakReference.get()?.background = defaultBackground
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // A toast with the URL is shown only when Glide passes no error drawable.
                if (errorDrawable == null) showToast(whiteboardUrl)
            }
        })
    }

    inner class PicturePagerAdapter(private val urls: List<String>) : PagerAdapter() {

        override fun getCount() = urls.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the ViewHolder rather than the view, so matching compares
            // against the holder's rootView.
            return view == (`object` as ViewHolder).rootView
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = requireContext()
            val rootView = LayoutInflater.from(context).inflate(R.layout.bjy_group_item_picture_watcher, container, false)
            val viewHolder = ViewHolder(rootView)
            // Asks AliCloudImageUtil for a URL scaled to the screen's pixel width and height with
            // the "m_mfit" mode before loading it.
            Glide.with(context).load(AliCloudImageUtil.getScaledUrl(urls[position], "m_mfit",
                    DisplayUtils.getScreenWidthPixels(context), DisplayUtils.getScreenHeightPixels(context))).into(viewHolder.photoView)
            viewHolder.photoView.setOnClickListener {
                // The null check skips dismissal once the fragment is no longer attached to a
                // manager.
                if (fragmentManager != null) dismissAllowingStateLoss()
            }
            container.addView(viewHolder.rootView)
            return viewHolder
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val viewHolder = `object` as ViewHolder
            // Clearing the request cancels any pending load so it does not land in a removed page.
            Glide.with(requireContext()).clear(viewHolder.photoView)
            container.removeView(viewHolder.rootView)
        }

    }

    override fun onDestroy() {
        // Removes the page listener, which captures tvPage from the inflated view.
        viewPager?.clearOnPageChangeListeners()
        super.onDestroy()
    }

    class ViewHolder(val rootView: View) {
        val photoView: FullWidthImageView = rootView.findViewById(R.id.item_photo_view)
    }
}
