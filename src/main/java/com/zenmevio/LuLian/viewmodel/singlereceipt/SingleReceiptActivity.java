/*
 * Lets the user pick one destination of an order, attach up to 15 receipt images to it, and then
 * submit the receipt step for the whole order. The order and order type come from the intent.
 * Goods details also come from the intent when the type is 2; otherwise they are fetched and
 * arrive through the goodsInfo observer. imgUrl holds the images of the selected destination. Each
 * upload, save or delete ends in the deleteImg observer, which rebuilds imgUrl from the server's
 * comma-separated id string and writes that string back to the destination. setChange keeps the
 * upload, confirm and back controls in step with the image count.
 */
package com.zenmevio.LuLian.viewmodel.singlereceipt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Customer;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.databinding.ActivitySingleReceiptBinding;
import com.zenmevio.LuLian.dialog.SingleReceiptDialog;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.utils.dialogutils.ReceiptDialog;
import com.zenmevio.LuLian.utils.dialogutils.SingleSelectReceiptDialog;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleReceiptActivity extends BaseVMActivity<ActivitySingleReceiptBinding, SingleReceiptViewModel> {
    /**
     * Order from the intent; its destination entries are updated in place as their receipt ids
     * change, and the confirm check reads them.
     */
    private Orders item;
    /**
     * orderType extra, 0 when absent: 2 means the goods came in the intent, and 1 makes image
     * changes post "orderRefresh" instead of "orderInfo".
     */
    private int type;
    /**
     * Null until goodsInfo delivers it whenever the type is not 2, which is why setOrderState
     * checks it before use.
     */
    private Goods goods;
    /**
     * Position of the selected destination in item.getDestination(); the deleteImg observer writes
     * the returned ids to this entry, and it is 0 until a destination is chosen.
     */
    private int index;
    private SingleReceiptAdapter adapter;
    /**
     * Images of the selected destination, each carrying its server image id; the picker limit and
     * setChange both cap it at 15.
     */
    private ArrayList<ImageBean> imgUrl = new ArrayList<>();

    @Override
    protected ActivitySingleReceiptBinding inflateViewBinding() {
        return ActivitySingleReceiptBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SingleReceiptViewModel createVM() {
        return new ViewModelProvider(this).get(SingleReceiptViewModel.class);
    }

    @Override
    public void init() {
        item = (Orders) getIntent().getSerializableExtra("singleReceipt");
        type = getIntent().getIntExtra("orderType", 0);
        // With type 2 the goods are already known, so no request is made and loading is never
        // shown.
        if (type == 2) {
            goods = (Goods) getIntent().getSerializableExtra("goods");
            vm.setReleaseType(goods.getReleaseType());
        } else {
            // The loading view is dismissed by the goodsInfo or error observer.
            loading.show();
            vm.getGoodsInfo(item.getGoodsId());
        }

        vm.setItem(item);
        initView();
        setAdapter();
        initObserve();
    }

    private void initView() {
        binding.stTitle.setMainTitle("上传回执单");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(onClickListener);
        binding.inListNull.tvNullMsg.setText("请上传回执单");
        binding.lyUpdataImg.setOnClickListener(onClickListener);
        binding.lySure.setOnClickListener(onClickListener);
        binding.lyBack.setOnClickListener(onClickListener);
        // The upload area stays hidden until a destination is chosen; the selection handler shows
        // it.
        binding.lyUpdataImg.setVisibility(View.GONE);
        binding.tvSelectDestination.setVisibility(View.VISIBLE);
        binding.tvSelectDestination.setOnClickListener(onClickListener);
    }

    private void getImgPermissions() {
        // The explanation dialog, and then the system request, appear only when the image
        // permissions are not all granted; otherwise the picker opens directly.
        if (!XXPermissions.isGranted(this, PermissionsUtils.imgPermissions)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this,
                    AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            builder.setTitle("权限申请");
            String msg = "我们需要相机权限和文件访问权限来访问您的相机和文件，请授予该权限以" +
                    "继续使用应用。";
            builder.setMessage(msg);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    XXPermissions.with(SingleReceiptActivity.this)
                            .permission(PermissionsUtils.imgPermissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        // The picker limit is whatever room is left, e.g. 12
                                        // stored images allow 3 more; request code 100 is the one
                                        // onActivityResult accepts.
                                        new ImagePicker()
                                                .pickType(ImagePickType.MULTI) //设置选取类型(拍照、单选、多选)
                                                .maxNum(15 - imgUrl.size())
                                                .start(SingleReceiptActivity.this, 100);
                                    } else {
                                        ToastUtils.getInstance().showErrorToast("当前应用缺少必要权限。请点击\"设置\" - " +
                                                "\"权限\" - 打开所需权限后再使用此功能");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never is true when the user blocked the request permanently,
                                    // so the app settings page is opened instead.
                                    if (never) {
                                        XXPermissions.startPermissionActivity(SingleReceiptActivity.this, permissions);
                                    } else {
                                        ToastUtils.getInstance().showWarningToast("权限获取失败");
                                    }
                                }
                            });
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    ToastUtils.getInstance().showWarningToast("权限获取失败");
                }
            });
            builder.create().show();
        } else {
            new ImagePicker()
                    .pickType(ImagePickType.MULTI) //设置选取类型(拍照、单选、多选)
                    .maxNum(15 - imgUrl.size())
                    .start(SingleReceiptActivity.this, 100);
        }
    }

    /**
     * One listener serves every clickable view and dispatches on the view id; txt_left_title is
     * the title bar's left text.
     */
    private final View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.lyUpdataImg) {
            //上传回执单
            getImgPermissions();
        } else if (view.getId() == R.id.lySure) {
            //完成
            showNormalDialog();
        } else if (view.getId() == R.id.txt_left_title || view.getId() == R.id.lyBack) {
            //返回
            finish();
        } else if (view.getId() == R.id.tvSelectDestination) {
            //目的地选择
            showSingleSelectDialog();
        }
    };

    private void showNormalDialog() {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setContent("请确认是否所有目的地都已经上传回执单信息！")
                .setReturnText("")
                .setOnItemsClickListener((s, i) -> {
                    // Stays true only if every destination has a non-empty receiptImgId; an empty
                    // destination list leaves it true.
                    boolean receiptImgId = true;
                    for (Customer customer : item.getDestination()) {
                        if (StringUtils.isEmpty(customer.getReceiptImgId())) {
                            receiptImgId = false;
                            break;
                        }
                    }

                    if (receiptImgId) {
                        // Only a click reporting i == 1 goes on to submission, while the
                        // missing-receipt warning is shown whatever i is.
                        if (i == 1) {
                            getPosition();
                        }
                    } else {
                        ToastUtils.getInstance().showWarningToast("有目的地未上传回执单信息");
                    }
                })
                .show();
    }

    private void getPosition() {
        // setOrderState may stop early without submitting, but location is still reported when its
        // permission is already granted; it is never requested here.
        setOrderState();
        if (XXPermissions.isGranted(this, PermissionsUtils.locationPermissions)) {
            getPositioning();
        }
    }

    private void showSingleSelectDialog() {
        List<Customer> list = item.getDestination();
        SingleSelectReceiptDialog dialog = new SingleSelectReceiptDialog(this, list, 0);
        dialog.setTitle("选择目的地")
                .onSetOnItemsSelectListener((i, index) -> {
                    // A non-zero destination id means a destination was chosen earlier; the toast
                    // appears only if that one had images.
                    if (vm.getDestinationId() != 0) {
                        if (imgUrl.size() > 0) {
                            ToastUtils.getInstance().showSuccessToast("上一个目的地回执单已上传成功");
                        }
                    }
                    //设置选择项
                    list.get(index).setSelect(true);
                    // The destination id must be numeric text, e.g. "37", or parseInt throws.
                    vm.setDestinationId(Integer.parseInt(list.get(index).getId()));
                    // A fresh list and a rebuilt adapter replace the previous destination's images
                    // rather than clearing them in place.
                    imgUrl = new ArrayList<>();
                    setImgUrls(list.get(index).getReceiptImgId());
                    setAdapter();
                    // Stored so the deleteImg observer updates this destination.
                    this.index = index;
                    binding.tvSelectDestination.setText(list.get(index).getCustomerName());
                    binding.tvSelectDestination.setTextColor(getResources().getColor(R.color.color_33));
                    binding.lyUpdataImg.setVisibility(View.VISIBLE);

                    // Run again after showing the upload area, so a destination that already has
                    // 15 images hides it.
                    setChange();
                })
                .show();
    }

    private void getPositioning() {
        //获取定位位置
        AMapLocationClientUtils.getUtils().setLocationListener(location -> {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                vm.upLocation(location.getLatitude(), location.getLongitude());
            }
        });
        AMapLocationClientUtils.getUtils().setSingleTargeting();
        AMapLocationClientUtils.getUtils().startLocation();
    }

    private void setAdapter() {
        // Each call builds a new 2-column adapter filled from imgUrl.
        setChange();
        adapter = new SingleReceiptAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.rvImage.setLayoutManager(gridLayoutManager);
        binding.rvImage.setAdapter(adapter);
        adapter.addList(imgUrl);
        adapter.setOnSingleReceiptListener(position -> {
            // The position was captured when the item was bound, so it is bounds-checked against
            // the current list.
            if (position < imgUrl.size()) {
                loading.show();
                // Type 1 marks a delete; the item disappears locally at once, and the server's
                // remaining ids later rebuild the list.
                vm.deleteImg(item.getId(), imgUrl.get(position).getImageId(), 1);
                imgUrl.remove(position);
                adapter.addList(imgUrl);

                setChange();
            }
        });
    }

    private void setImgUrls(String receiptImgId) {
        // Pieces are split on commas and empty ones are skipped, so "a,,b" gives two images whose
        // paths come from HttpPath.getImageUrl; results are appended, so callers empty imgUrl
        // first.
        String[] receiptImgIds = receiptImgId.split(",");
        for (String s : receiptImgIds) {
            if (!StringUtils.isEmpty(s)) {
                ImageBean bean = new ImageBean();
                bean.setImageId(s);
                bean.setImagePath(HttpPath.getImageUrl(s));
                imgUrl.add(bean);
            }
        }
    }

    private void initObserve() {
        // Any failed request dismisses loading and shows the server message.
        vm.error.observe(this, s -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(s);
        });

        // s is the id string returned by the upload. It is appended to the current ids, e.g. "a,b"
        // and "c" give "a,b,c", or just "c" when none are stored, and the result is saved with
        // type 2.
        vm.receipt.observe(this, s -> {
            loading.dismiss();
            StringBuilder receiptImgId = new StringBuilder();
            for (ImageBean bean : imgUrl) {
                if (!StringUtils.isEmpty(receiptImgId)) {
                    receiptImgId.append(",");
                }
                receiptImgId.append(bean.getImageId());
            }
            boolean isEmpty = StringUtils.isEmpty(receiptImgId.toString());
            vm.deleteImg(item.getId(), (isEmpty ? s : receiptImgId + "," + s), 2);
        });

        vm.deleteImg.observe(this, msg -> {
            loading.dismiss();
            // Only a delete (type 1) shows a toast; a save refreshes silently.
            if (msg.getType() == 1) {
                ToastUtils.getInstance().showSuccessToast("图片已删除");
            }
            // The server's id string replaces the local list and is copied onto the selected
            // destination.
            imgUrl.clear();
            setImgUrls(msg.getImgIds());
            item.getDestination().get(index).setReceiptImgId(msg.getImgIds());
            adapter.addList(imgUrl);
            if (type == 1) {
                EventBus.getDefault().post("orderRefresh");
            } else {
                EventBus.getDefault().post("orderInfo");
            }
            setChange();
        });

        // The order was submitted; the success dialog's listener posts "orderRefresh" and closes
        // the screen.
        vm.orderState.observe(this, s -> {
            loading.dismiss();
            ToastUtils.getInstance().showSuccessToast(s);
            showSingleReceiptDialog();
        });

        vm.goodsInfo.observe(this, goods -> {
            loading.dismiss();

            // Keeping the goods here lets setOrderState proceed and sets the release type before
            // the enterprise request.
            this.goods = goods;
            vm.setReleaseType(this.goods.getReleaseType());
            vm.getEnterprise(this.goods.getEnterpriseId());
        });
    }

    private void showSingleReceiptDialog() {
        //普通提示框
        SingleReceiptDialog dialog = new SingleReceiptDialog(this);
        dialog.setonListener(() -> {
            EventBus.getDefault().post("orderRefresh");
            finish();
        });
        dialog.show();
    }

    private void setOrderState() {
        // The selected destination needs at least one image before submitting.
        if (imgUrl.size() < 1) {
            ToastUtils.getInstance().showWarningToast("请上传回执单");
            return;
        }

        // Goods info is still missing when its request failed, so it is requested again.
        if (goods == null) {
            ToastUtils.getInstance().showWarningToast("货源信息获取失败，请重试");
            loading.show();
            vm.getGoodsInfo(item.getGoodsId());
            return;
        }

        // Release type 2 with "2" in receiptUploadPos asks for the arrival weight first; the
        // entered text must parse as a double, e.g. "12.5".
        if (goods.getReleaseType() == 2
                && item.getReceiptUploadPos().contains("2")) {
            //输入到货重量
            ReceiptDialog dialog = new ReceiptDialog(this);
            dialog.onSetOnItemsClickListener((s, i) -> {
                item.setGoodWeight(Double.parseDouble(s));
                vm.setItem(item);
                // Ids are joined with commas, e.g. images "a" and "b" give "a,b".
                StringBuilder receiptImgId = new StringBuilder();
                for (ImageBean bean : imgUrl) {
                    if (!StringUtils.isEmpty(receiptImgId)) {
                        receiptImgId.append(",");
                    }
                    receiptImgId.append(bean.getImageId());
                }
                loading.show();
                vm.setReceiptImgId(receiptImgId.toString());
            }).show();
        } else {
            // Same joining as above, but without asking for a weight.
            StringBuilder receiptImgId = new StringBuilder();
            for (ImageBean bean : imgUrl) {
                if (!StringUtils.isEmpty(receiptImgId)) {
                    receiptImgId.append(",");
                }
                receiptImgId.append(bean.getImageId());
            }
            loading.show();
            vm.setReceiptImgId(receiptImgId.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with request code 100 is handled.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                //图片选择结果回调
                ArrayList<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
                loading.show();
                // An empty image id marks each bean as a new local file; the upload only sends
                // beans whose id is empty.
                for (ImageBean bean : resultList) {
                    bean.setImageId("");
                }
                vm.receiptUpload(resultList);
            } else {
                //返回数据为空
                ToastUtils.getInstance().showErrorToast("图片错误，请重试!");
            }
        }
    }

    private void setChange() {
        // With 1 to 14 images, upload and confirm are shown and back is hidden. With 0, confirm is
        // hidden and back plus the empty hint appear. With 15 or more, upload is hidden. The 0
        // case leaves the upload area's visibility unchanged.
        if (imgUrl.size() > 0 && imgUrl.size() < 15) {
            binding.lyUpdataImg.setVisibility(View.VISIBLE);
            binding.lySure.setVisibility(View.VISIBLE);
            binding.lyBack.setVisibility(View.GONE);
            binding.inListNull.errorView.setVisibility(View.GONE);
        } else if (imgUrl.size() == 0) {
            binding.lySure.setVisibility(View.GONE);
            binding.lyBack.setVisibility(View.VISIBLE);
            binding.tvBack.setText("返回");
            binding.lyBack.setBackgroundResource(R.drawable.bg_receipt_back);
            binding.inListNull.errorView.setVisibility(View.VISIBLE);
        } else if (imgUrl.size() >= 15) {
            binding.lyUpdataImg.setVisibility(View.GONE);
            binding.lySure.setVisibility(View.VISIBLE);
            binding.lyBack.setVisibility(View.GONE);
            binding.inListNull.errorView.setVisibility(View.GONE);
        }
    }
}
