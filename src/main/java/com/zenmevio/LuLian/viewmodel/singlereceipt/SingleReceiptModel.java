/*
 * Holds the network side of the receipt screen and publishes each result through a MutableLiveData
 * field for the screen to observe. receiptUpload compresses new local images with Luban and sends
 * all of them in one multipart request, then publishes the returned id string on receipt.
 * deleteImg sends either an id to delete or a full id list for the current destinationId and
 * publishes the server's remaining ids with the request type. setReceipt submits the order using
 * the item, receiptImgId and releaseType fields, which must be set first. getGoodsInfo and
 * getEnterprise fetch data by id, and upLocation reports a position.
 */
package com.zenmevio.LuLian.viewmodel.singlereceipt;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.base.BaseApplication;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.bean.ReceiptMsg;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SingleReceiptModel extends BaseModel {

    public Orders item;

    public MutableLiveData<String> receipt = new MutableLiveData<>();
    public MutableLiveData<ReceiptMsg> deleteImg = new MutableLiveData<>();
    public MutableLiveData<String> orderState = new MutableLiveData<>();
    public MutableLiveData<Goods> goodsInfo = new MutableLiveData<>();
    public MutableLiveData<Enterprise> enterprise = new MutableLiveData<>();

    public int releaseType = 0;
    public int destinationId = 0;

    //上传回执单
    public String receiptImgId;

    /**
     * Only beans with an empty image id, meaning new local files, are uploaded.
     */
    public void receiptUpload(ArrayList<ImageBean> picsList) {
        List<MultipartBody.Part> list = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (ImageBean bean : picsList) {
            if (StringUtils.isEmpty(bean.getImageId())) {
                files.add(new File(bean.getImagePath()));
            }
        }
        // ignoreBy(100) leaves files of about 100 KB or less uncompressed, and the filter keeps
        // GIFs and empty paths out of compression.
        Luban.with(BaseApplication.context)
                .load(files)
                .ignoreBy(100)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    // Successes and failures are both counted, so the request is sent after the
                    // last file's callback.
                    private int finished = 0;

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        RequestBody requestFile =
                                RequestBody.create(file, MediaType.parse("image/jpeg"));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                                file.getName(), requestFile);
                        list.add(part);
                        onFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFinished();
                    }

                    private void onFinished() {
                        finished++;
                        // A single multipart request is sent once every file has been processed.
                        if (finished == files.size() && !list.isEmpty()) {
                            requestSubscribe(api.receiptUpload(list), bean -> {
                                // The response data is the id string of the uploaded images.
                                receipt.setValue(bean.getData());
                            });
                        }
                    }
                }).launch();
    }

    public void deleteImg(String id, String imgId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Type 1 sends the id to delete; any other type sends the complete id list to store for
        // destinationId.
        map.put((type == 1 ? "deleteReceiptImgId" : "receiptImgId"), imgId);
        map.put("destinationId", destinationId);
        requestSubscribe(api.deleteReceiptImg(map), bean -> {
            ReceiptMsg msg = new ReceiptMsg();
            msg.setImgIds(bean.getData());
            // The type is passed along so the observer can tell a delete from a save.
            msg.setType(type);
            deleteImg.setValue(msg);
        });
    }

    public void setReceipt() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        // The image id fields are sent only when non-empty, goodWeight only for release type 2,
        // while id and state are always sent.
        if (!StringUtils.isEmpty(item.getLoadCarImgId())) {
            map.put("loadCarImgId", item.getLoadCarImgId());
        }

        if (!StringUtils.isEmpty(receiptImgId)) {
            map.put("receiptImgId", receiptImgId);
        }

        if (releaseType == 2) {
            map.put("goodWeight", item.getGoodWeight());
        }
        map.put("state", item.getState());

        requestSubscribe(api.setReceipt(map), bean -> orderState.setValue("回执单已上传"));
    }

    public void getGoodsInfo(String id) {
        requestSubscribe(api.getGoodsInfo(id), bean -> goodsInfo.setValue(bean.getData()));
    }

    public void getEnterprise(String id) {
        requestSubscribe(api.getEnterprise(id), bean -> enterprise.setValue(bean.getData()));
    }

    public void upLocation(double lat, double lnt) {
        Map<String, Object> map = new HashMap<>();
        map.put("lastAmapLat", lat);
        map.put("lastAmapLng", lnt);
        // Once the server accepts the position, the location client is stopped and destroyed.
        requestSubscribe(api.location(map), bean -> {
            AMapLocationClientUtils.getUtils().stopLocation();
            AMapLocationClientUtils.getUtils().destroyLocation();
        });
    }
}
