package com.melbevex.cloudoa.function.file.select;

import android.app.Activity;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

/**
 * Request codes 100, 101 and 102 come from select_type; a crop step always returns under
 * CROP_IMAGE, whichever of them started it.
 */
public interface SelectFileTempContract {
    String RESULT_DATA = "result_data";
    /**
     * When true (the presenter's default), the result is a File extra under result_data at a fixed
     * app temp path instead of the picker's own Intent.
     */
    String APP_CACHE = "app_cache";
    //选择类型
    String SELECT_TYPE = "select_type";
    //拍照 选拍 剪切等
    //选择照片
    int SELECT_IMAGE = 100;
    //选择文件
    int SELECT_FILE = 101;
    //拍照
    int TAKE_PHOTO = 102;
    //是否支持裁剪(选照片用于选完照片后，拍照 用于拍照后，其它无意义）
    String CROP = "crop";
    //是否按比例 否则 自由裁剪
    String SCALE = "scale";
    //宽度
    String OUT_PUT_X = "outputX";
    //高度
    String OUT_PUT_Y = "outputY";
    //是否 圆形裁剪
    String CIRCLE  = "circle";
    //裁剪图片 *必须
    int CROP_IMAGE = 1001;

    interface View extends BaseView<Presenter> {
        Intent getViewIntent();

        void closeView();

        void openViewForResult(Intent intent, int requestCode);

        Activity getViewActivity();
    }

    interface Presenter extends BasePresenter {
        /**
         * @param requestCode 请求码
         * @param resultCode  结果码 RESULT_OK RESULT_CANCEL
         * @param data        结果 用于放置 File Uri 等
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

    }
}
