/*
 * A plain View that shows a three-state select-all check by swapping its background drawable. The
 * state comes from the selected_status XML attribute at inflation, default 0, and later from
 * setSelectStatus. Each of these paths redraws the background straight away.
 */
package com.baijiayun.liveuibase.toolbox.answerer.ranking

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.baijiayun.liveuibase.R

class SelectAllView : View {

    // 选中状态 0：未选中； 1：部分选中； 2：全部选中
    private var selectedStatus: Int = 0

    /**
     * Instances created in code read no attributes, so they start at status 0.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * Layout inflation uses this constructor, which passes zero style defaults down to the
     * four-argument one.
     */
    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : this(context, attributeSet, defStyleAttr, 0)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attributeSet, defStyleAttr, defStyleRes) {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        attributeSet?.let {
            // Reads only selected_status, then recycles the typed array as the API requires.
            val array = context.obtainStyledAttributes(it, R.styleable.SelectAllView)
            selectedStatus = array.getInt(R.styleable.SelectAllView_selected_status, 0)
            array.recycle()
        }
        updateBackground()
    }

    fun setSelectStatus(status: Int) {
        this.selectedStatus = status
        updateBackground()
    }

    fun getSelectedStatus(): Int {
        return selectedStatus
    }

    private fun updateBackground() {
        // Any value outside 0..2, such as -1, falls back to the unselected drawable.
        val drawable: Drawable? = when (selectedStatus) {
            0 -> {
                ContextCompat.getDrawable(context, R.drawable.base_answer_ranking_unselected)
            }
            1 -> {
                ContextCompat.getDrawable(context, R.drawable.base_answer_ranking_part_selected)
            }
            2 -> {
                ContextCompat.getDrawable(context, R.drawable.base_answer_ranking_selected)
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.base_answer_ranking_unselected)
            }
        }
        background = drawable
    }
}
