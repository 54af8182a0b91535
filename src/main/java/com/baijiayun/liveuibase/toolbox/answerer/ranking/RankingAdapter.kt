/*
 * Shows a ranked list of answer results in a RecyclerView and tracks which users are picked to be
 * praised. setRankList loads the rows and rebuilds curCanPraiseList from every user not already in
 * hasPraisedList. Row taps and selectAll edit waitPraiseList, and each tap reports 0, 1 or 2
 * through SelectedListener by comparing the size of waitPraiseList with curCanPraiseList. After
 * praise is sent, praisedUser moves a user from waitPraiseList to hasPraisedList and reports -1
 * once no user can still be praised. updateDetail and updateAward redraw the rows at once, but
 * updateGroups only swaps fields and takes effect on the next bind.
 */
package com.baijiayun.liveuibase.toolbox.answerer.ranking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.livecore.models.LPAnswerRankModel
import com.baijiayun.livecore.models.LPGroupItem
import com.baijiayun.livecore.models.LPInteractionAwardModel
import com.baijiayun.livecore.models.LPUserAnswerDetail
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyBaseAnswerWindowRankingItemBinding

class RankingAdapter(
    private val context: Context,
    private var lpGroupItems: List<LPGroupItem>,
    private var currentGroup: LPResRoomGroupInfoModel.GroupItem,
    private var awardValue: LPInteractionAwardModel.AwardValue? = null,
    private val selectedListener: SelectedListener
) : RecyclerView.Adapter<RankingAdapter.RankingViewHolder>() {

    /**
     * Keyed by Any but looked up with userNumber strings; while it is null, every row shows the
     * wrong-answer icon.
     */
    private var userNumber2DetailMap: Map<Any, LPUserAnswerDetail>? = null
    /**
     * Users selected in the current list but not yet praised; it is cleared on every setRankList.
     */
    private val waitPraiseList = ArrayList<String>()
    /**
     * Users already praised; it survives setRankList so reloaded rows stay unselectable, and only
     * reset clears it.
     */
    private val hasPraisedList = ArrayList<String>()

    // 当前能够点赞的用户列表
    private val curCanPraiseList = ArrayList<String>()

    private var rankContentList = ArrayList<LPAnswerRankModel.AnswerRankContent>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        return RankingViewHolder(
            BjyBaseAnswerWindowRankingItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.bjy_base_answer_window_ranking_item, parent, false))
        )
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        val binding = holder.binding
        val content = rankContentList[position]

        // Holders are reused, so every bind restores the check state from the lists instead of
        // trusting what the view last showed.
        if (hasPraisedList.contains(content.userNumber)) {
            binding.viewSelect.visibility = View.INVISIBLE
            binding.root.isClickable = false
        } else {
            binding.viewSelect.visibility = View.VISIBLE
            binding.root.isClickable = true
            binding.viewSelect.isSelected = waitPraiseList.contains(content.userNumber)
        }

        binding.root.setOnClickListener {
            val selected = binding.viewSelect.isSelected
            if (!selected) {
                waitPraiseList.add(content.userNumber)
            } else {
                waitPraiseList.remove(content.userNumber)
            }

            binding.viewSelect.isSelected = !selected

            // Example: with 3 users left to praise, picking 2 gives size 2 and reports 1, picking
            // the third gives 3 and reports 2, and unpicking all of them reports 0.
            if (waitPraiseList.size == 0) {
                // 没有选择内容时
                callBackSelected(0)
            } else if (waitPraiseList.size == curCanPraiseList.size) {
                // 完全选择了时
                callBackSelected(2)
            } else {
                // 部分选择了时
                callBackSelected(1)
            }
        }
        // A recycled holder may still carry a medal background from an earlier row, so it is
        // cleared first.
        binding.tvRankingNumber.setBackgroundResource(0)
        // When the group id is 0, ranks 1 to 3 show medal images with blank text; in any other
        // group every rank is shown as a plain number.
        if (currentGroup.id == 0) {
            binding.tvRankingNumber.text = " "
            when (content.rank) {
                1 -> binding.tvRankingNumber.setBackgroundResource(R.drawable.base_answer_rank_first_icon)
                2 -> binding.tvRankingNumber.setBackgroundResource(R.drawable.base_answer_rank_second_icon)
                3 -> binding.tvRankingNumber.setBackgroundResource(R.drawable.base_answer_rank_third_icon)
                else -> {
                    binding.tvRankingNumber.text = content.rank.toString()
                }
            }
        } else {
            binding.tvRankingNumber.text = content.rank.toString()
        }
        binding.tvRankingName.text = content.userName
        if (lpGroupItems.isEmpty()) {
            binding.tvGroupName.visibility = View.GONE
        } else {
            binding.tvGroupName.visibility = View.VISIBLE
            // Group ids that are not found fall back to the placeholder built in
            // getGroupItemWithId.
            binding.tvGroupName.text = getGroupItemWithId(content.groupId).groupItemModel.name
        }
        binding.ivAnswerTrueOrFalse.setImageResource(
            if (userNumber2DetailMap?.get(content.userNumber).let { it != null && it.isCorrect }) R.drawable.base_answer_true_icon else R.drawable.base_answer_false_icon
        )

        // The count for awardType is read only when hasPraiseValue passes; other rows format 0 and
        // hide the view.
        binding.tvPraiseScore.text = context.getString(
            R.string.base_ranking_score,
            if (hasPraiseValue(content.userNumber)) {
                binding.tvPraiseScore.visibility = View.VISIBLE
                awardValue!!.recordAward[content.userNumber]!!.typeCount[awardValue!!.awardType]
            } else {
                binding.tvPraiseScore.visibility = View.INVISIBLE
                0
            }
        )
    }

    override fun getItemCount(): Int {
        return rankContentList.size
    }

    fun setRankList(list: List<LPAnswerRankModel.AnswerRankContent>) {
        rankContentList.clear()
        rankContentList.addAll(list)

        waitPraiseList.clear()
        curCanPraiseList.clear()

        // 添加可点赞的用户列表
        for (content in rankContentList) {
            if (!hasPraisedList.contains(content.userNumber)) {
                curCanPraiseList.add(content.userNumber)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * True only when the user has a record with a non-null typeCount and the "praise" count there
     * is absent or non-zero. Example: {"praise": 0} gives false, while a typeCount without a
     * "praise" key gives true.
     */
    private fun hasPraiseValue(userNumber: String): Boolean {
        return if (awardValue == null) {
            false
        } else {
            (
                !awardValue!!.recordAward.isNullOrEmpty() &&
                awardValue!!.recordAward[userNumber] != null && awardValue!!.recordAward[userNumber]!!.typeCount != null &&
                (null == awardValue!!.recordAward[userNumber]!!.typeCount["praise"] || 0 != awardValue!!.recordAward[userNumber]!!.typeCount["praise"])
                )
        }
    }

    /**
     * Linear search over lpGroupItems by id; an id with no match yields a new placeholder item
     * with id 0 named "全部分组".
     */
    private fun getGroupItemWithId(groupId: Int): LPGroupItem {
        val list = lpGroupItems
        for (lpGroupItem in list) {
            if (lpGroupItem.id == groupId) {
                return lpGroupItem
            }
        }
        return LPGroupItem(0).apply {
            groupItemModel = LPResRoomGroupInfoModel.GroupItem(0).apply {
                name = "全部分组"
            }
        }
    }

    /**
     * 点赞状态（0:未选中 1:部分选中 2:全部选中）
     */
    fun selectAll(status: Int) {
        // Status 2 adds each user who is not praised and not already picked, so there are no
        // duplicates; any other status clears the selection. Neither branch calls the listener.
        if (status == 2) {
            for (content in rankContentList) {
                if (!hasPraisedList.contains(content.userNumber) && !waitPraiseList.contains(content.userNumber)) {
                    waitPraiseList.add(content.userNumber)
                }
            }
        } else {
            waitPraiseList.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * 点赞状态（0:未选中  1:部分选中  2:全部选中）
     */
    fun callBackSelected(selectedStatus: Int) {
        selectedListener.selected(selectedStatus)
    }

    /**
     * Returns a copy, so the caller cannot change the adapter's selection.
     */
    fun getWaitPraiseList(): List<String> {
        return ArrayList<String>(waitPraiseList)
    }

    /**
     * Only a user who was picked moves to hasPraisedList, but the user leaves curCanPraiseList in
     * every case. The report is -1 when nobody is left to praise, and otherwise 0 even if other
     * users are still picked.
     */
    fun praisedUser(userNumber: String) {
        if (waitPraiseList.contains(userNumber)) {
            waitPraiseList.remove(userNumber)
            hasPraisedList.add(userNumber)
        }
        curCanPraiseList.remove(userNumber)
        if (isPraisedFull()) {
            selectedListener.selected(-1)
        } else {
            selectedListener.selected(0)
        }
    }

    fun isPraisedFull(): Boolean {
        return curCanPraiseList.size == 0
    }

    /**
     * There is no notifyDataSetChanged here, so the new group names and number style show only
     * when rows are bound again.
     */
    fun updateGroups(groups: List<LPGroupItem>, selectedGroupItem: LPResRoomGroupInfoModel.GroupItem) {
        lpGroupItems = groups
        currentGroup = selectedGroupItem
    }

    fun updateDetail(detailMap: Map<Any, LPUserAnswerDetail>?) {
        this.userNumber2DetailMap = detailMap
        notifyDataSetChanged()
    }

    fun updateAward(value: LPInteractionAwardModel.AwardValue?) {
        awardValue = value
        notifyDataSetChanged()
    }

    /**
     * curCanPraiseList is kept and only rebuilt by the next setRankList; nothing is redrawn here.
     */
    fun reset() {
        waitPraiseList.clear()
        hasPraisedList.clear()
    }

    interface SelectedListener {
        fun selected(selectedStatus: Int)
    }

    class RankingViewHolder(val binding: BjyBaseAnswerWindowRankingItemBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
