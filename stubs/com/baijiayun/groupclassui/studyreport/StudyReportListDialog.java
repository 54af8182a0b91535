/* Stand-in for the BaiJiaYun group class UI (com.baijiayun.groupclassui, not served by any registry): the
 * list of the class's study reports, the current one checked; choosing one tells the listener. */
package com.baijiayun.groupclassui.studyreport;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baijiayun.livecore.models.LPStudyReportModel;

import java.util.ArrayList;
import java.util.List;

public class StudyReportListDialog extends Dialog {

    public interface ReportItemClickListener {
        void onReportItemClick(LPStudyReportModel item);
    }

    private final ReportItemClickListener listener;
    private final ListView listView;
    private LPStudyReportModel currReportItem;
    private List<LPStudyReportModel> allReport = new ArrayList<>();

    public StudyReportListDialog(Context context, ReportItemClickListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (this.listener != null) this.listener.onReportItemClick(allReport.get(position));
        });
        setContentView(listView);
    }

    public void setLayout(int width, int height) {
        if (getWindow() != null) getWindow().setLayout(width, height);
    }

    public StudyReportListDialog setCurrReportItem(LPStudyReportModel item) {
        currReportItem = item;
        return this;
    }

    public StudyReportListDialog setAllReport(List<LPStudyReportModel> reports) {
        allReport = reports;
        List<String> names = new ArrayList<>();
        for (LPStudyReportModel report : reports) names.add(report.userName);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        listView.setItemChecked(reports.indexOf(currReportItem), true);
        return this;
    }
}
