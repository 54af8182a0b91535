/*
 * Bottom-sheet menu for one bound student with unbind, face-collection and change-appellation
 * actions. The caller stores the item and its list position with setData and setPosition. onClick
 * passes them to the OnMenuItemClickListener for the chosen action, then dismisses the sheet.
 * setCollected keeps a flag and relabels the face-collection button once onCreate has found it.
 */
package com.daldalio.linkforparents.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldalio.linkforparents.R;
import com.daldalio.xgjframe.frame.AppFrame;

public class BoundStudentMenuDialog<T> extends BottomDialogBase implements View.OnClickListener {
    private T data;
    /**
     * Defaults to 0 when setPosition is not called. Only the unbind callback receives it.
     */
    private int position = 0;
    private boolean collected = false;

    private TextView faceCollectionText;

    private OnMenuItemClickListener onMenuItemClickListener;

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public BoundStudentMenuDialog(Context context) {
        super(context);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * The label is 重新采集 when collected is true and 人脸采集 otherwise, with (beta版) appended when the
     * frame option showFaceTestLabel is on. Before onCreate only the flag is stored, and onCreate
     * does not apply it, so the label changes only when this is called after the view exists.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
        if (faceCollectionText != null) {
            faceCollectionText.setText((collected ? "重新采集" : "人脸采集") + (AppFrame.getInstance().getOptions().showFaceTestLabel ? "(beta版)" : ""));
        }
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.dialog_bound_student_menu);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        // The top area is registered too. In onClick it takes no action beyond the dismiss that
        // follows the switch.
        findViewById(R.id.ll_top).setOnClickListener(this);
        faceCollectionText = findViewById(R.id.btn_face_collection);
        faceCollectionText.setOnClickListener(this);
        findViewById(R.id.btn_update_appellation).setOnClickListener(this);
        findViewById(R.id.btn_unbind).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_top:
                break;
            case R.id.btn_unbind:
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onStudentUnbindClicked(data, position);
                }
                break;
            case R.id.btn_face_collection:
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onFaceCollectionClicked(data);
                }
                break;
            case R.id.btn_update_appellation:
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onChangeAppellationClicked(data);
                }
                break;
            default:
                break;
        }
        // Every id, including cancel and the top area, ends here, so the sheet closes after any
        // tap.
        dismiss();
    }

    public interface OnMenuItemClickListener<T> {
        void onStudentUnbindClicked(T data, int position);

        void onFaceCollectionClicked(T data);

        void onChangeAppellationClicked(T data);
    }
}
