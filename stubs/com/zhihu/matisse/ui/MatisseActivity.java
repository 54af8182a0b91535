/* Stand-in for the zhihu Matisse media picker (not served by any registry): a plain picker
 * screen built in code. It lists the images and/or videos that MediaStore holds (newest first),
 * lets the user tick up to maxSelectable of them (each filter may refuse one), optionally take
 * a photo and tick "原图", and returns the chosen Uris and paths in the result intent that
 * Matisse.obtainResult / obtainPathResult / obtainOriginalState read.
 * Manifest: <activity android:name="com.zhihu.matisse.ui.MatisseActivity"/> (the theme comes
 * from SelectionCreator.theme()). */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Matisse's own picker shows a grid with an album switcher and a preview screen; this stub shows
 * one flat list of every matching item, with no albums and no preview.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    private static final int REQUEST_CODE_CAPTURE = 24;

    private SelectionSpec mSpec;
    private MediaStoreCompat mMediaStoreCompat;
    private final List<Item> mItems = new ArrayList<>();
    private final List<Item> mSelected = new ArrayList<>();
    private boolean mOriginalEnable;
    private TextView mButtonApply;
    private ItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        if (mSpec.themeId != 0) setTheme(mSpec.themeId);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(mSpec.orientation);
        if (mSpec.capture) {
            if (mSpec.captureStrategy == null)
                throw new RuntimeException("Don't forget to set CaptureStrategy.");
            mMediaStoreCompat = new MediaStoreCompat(this);
            mMediaStoreCompat.setCaptureStrategy(mSpec.captureStrategy);
        }
        setContentView(buildContentView());
        // Here the MediaStore query runs synchronously on the main thread during onCreate, whereas
        // Matisse loads albums and media through loaders in the background.
        loadItems();
        updateApplyButton();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView newBarButton(String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp(12), dp(12), dp(12), dp(12));
        return button;
    }

    private View buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // 顶栏：标题、拍照、确定
        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = newBarButton(mSpec.onlyShowImages() ? "选择图片" : mSpec.onlyShowVideos() ? "选择视频" : "选择图片和视频");
        topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (mSpec.capture) {
            TextView capture = newBarButton("拍照");
            capture.setOnClickListener(v -> mMediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_CAPTURE));
            topBar.addView(capture);
        }
        mButtonApply = newBarButton("确定");
        mButtonApply.setOnClickListener(v -> {
            if (mSelected.isEmpty()) return;
            ArrayList<Uri> uris = new ArrayList<>();
            ArrayList<String> paths = new ArrayList<>();
            for (Item item : mSelected) {
                uris.add(item.uri);
                paths.add(item.path);
            }
            returnResult(uris, paths);
        });
        topBar.addView(mButtonApply);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 媒体列表
        ListView listView = new ListView(this);
        mAdapter = new ItemAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(mItems.get(position)));
        TextView empty = newBarButton(mSpec.onlyShowVideos() ? "没有可选的视频" : "没有可选的图片");
        empty.setGravity(Gravity.CENTER);
        FrameLayout listLayout = new FrameLayout(this);
        listLayout.addView(listView);
        listLayout.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(empty);
        root.addView(listLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // 底栏：原图
        if (mSpec.originalable) {
            CheckBox original = new CheckBox(this);
            original.setText("原图");
            original.setPadding(dp(8), dp(8), dp(8), dp(8));
            // In this stub the box only records its checked state; Matisse also compares the
            // selected items with originalMaxSize and warns when some are too large.
            original.setOnCheckedChangeListener((buttonView, isChecked) -> mOriginalEnable = isChecked);
            root.addView(original, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    /** 按所选类型从 MediaStore 读出媒体，新的在前 */
    private void loadItems() {
        Uri queryUri;
        if (mSpec.onlyShowImages()) {
            queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mSpec.onlyShowVideos()) {
            queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            queryUri = MediaStore.Files.getContentUri("external");
        }
        List<String> projection = new ArrayList<>();
        Collections.addAll(projection, MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATA);
        boolean withDuration = !mSpec.onlyShowImages();
        if (withDuration) projection.add("duration");
        List<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE).append(" IN (");
        if (mSpec.mimeTypeSet != null) {
            for (MimeType type : mSpec.mimeTypeSet) {
                selection.append(args.isEmpty() ? "?" : ",?");
                args.add(type.toString());
            }
        }
        selection.append(") AND ").append(MediaStore.MediaColumns.SIZE).append(">0");
        mItems.clear();
        try (Cursor cursor = getContentResolver().query(queryUri, projection.toArray(new String[0]),
                selection.toString(), args.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                long duration = withDuration ? cursor.getLong(cursor.getColumnIndexOrThrow("duration")) : 0;
                Uri base = MimeType.isVideo(mimeType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                mItems.add(new Item(id, mimeType, ContentUris.withAppendedId(base, id), size, duration, path));
            }
        } catch (RuntimeException e) {
            // 没有读取权限或媒体库不可用时列表为空
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onItemClicked(Item item) {
        if (mSelected.remove(item)) {
            updateApplyButton();
            return;
        }
        if (mSpec.filters != null) {
            for (Filter filter : mSpec.filters) {
                IncapableCause cause = filter.filter(this, item);
                if (cause != null) {
                    // This stub shows a Toast for any cause whose form is not NONE, including the
                    // DIALOG form, for which Matisse's IncapableCause shows a dialog instead.
                    if (cause.getForm() != IncapableCause.NONE && cause.getMessage() != null)
                        Toast.makeText(this, cause.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Every item counts against maxSelectable alone here; Matisse also applies
        // maxImageSelectable and maxVideoSelectable when they are set, and rejects mixing images
        // and videos when mediaTypeExclusive is on.
        if (mSelected.size() >= mSpec.maxSelectable) {
            if (mSpec.maxSelectable == 1) {
                // 单选时直接换成新点的那一项
                mSelected.clear();
            } else {
                Toast.makeText(this, "最多只能选择" + mSpec.maxSelectable + "项", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        mSelected.add(item);
        updateApplyButton();
    }

    private void updateApplyButton() {
        mButtonApply.setText(mSelected.isEmpty() ? "确定" : "确定(" + mSelected.size() + "/" + mSpec.maxSelectable + ")");
        mButtonApply.setEnabled(!mSelected.isEmpty());
        mAdapter.notifyDataSetChanged();
    }

    private void returnResult(ArrayList<Uri> uris, ArrayList<String> paths) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, mOriginalEnable);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CAPTURE || resultCode != RESULT_OK) return;
        // 拍照成功：直接把这张照片作为选择结果返回
        Uri contentUri = mMediaStoreCompat.getCurrentPhotoUri();
        String path = mMediaStoreCompat.getCurrentPhotoPath();
        if (mSpec.captureStrategy.isPublic) {
            MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(contentUri);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        returnResult(uris, paths);
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Item getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mItems.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int thumbSize = (int) (dp(80) * mSpec.thumbnailScale);
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(MatisseActivity.this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(8), dp(4), dp(8), dp(4));
                ImageView thumb = new ImageView(MatisseActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
                TextView text = new TextView(MatisseActivity.this);
                text.setPadding(dp(8), 0, dp(8), 0);
                row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                CheckBox check = new CheckBox(MatisseActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                row.addView(check);
            }
            Item item = mItems.get(position);
            ImageView thumb = (ImageView) row.getChildAt(0);
            if (mSpec.imageEngine != null) {
                mSpec.imageEngine.loadThumbnail(MatisseActivity.this, thumbSize, null, thumb, item.uri);
            }
            String name = item.path == null ? String.valueOf(item.id) : item.path.substring(item.path.lastIndexOf('/') + 1);
            String info = Formatter.formatShortFileSize(MatisseActivity.this, item.size);
            if (item.isVideo()) info += "  " + (item.duration / 1000) + "秒";
            ((TextView) row.getChildAt(1)).setText(name + "\n" + info);
            ((CheckBox) row.getChildAt(2)).setChecked(mSelected.contains(item));
            return row;
        }
    }
}
