/*
 * Renders each repair service point as a row with a contact name, a masked phone number and an
 * address, and makes the last two tappable. Tapping the number goes through detectionPermissions,
 * which explains and requests the phone-call permission when it is missing. Once the permission is
 * granted, it opens the dialer with the full, unmasked number. Tapping the address opens a dialog
 * offering two map apps for navigation to the point's coordinates.
 */
package com.zenmevio.LuLian.viewmodel.repair;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.RepairServiceBean;
import com.zenmevio.LuLian.databinding.ListitemMaintenancePointBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.SelectDialog;

import java.util.ArrayList;
import java.util.List;

public class RepairServiceAdapter extends RecyclerView.Adapter<RepairServiceAdapter.RepairServiceHolder> {
    /**
     * Own copy of the rows; changes to the caller's list show only after another setData.
     */
    private final List<RepairServiceBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;

    public RepairServiceAdapter(Activity context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 设置数据
     */
    public void setData(List<RepairServiceBean> items) {
        // notifyDataSetChanged redraws every row; an empty list empties the view.
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RepairServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.listitem_maintenance_point, parent, false);
        return new RepairServiceHolder(itemView);
    }

    /**
     * 把我们的ViewHolder 和 数据进行绑定
     */
    @Override
    public void onBindViewHolder(RepairServiceHolder holder, int position) {
        RepairServiceBean item = data.get(position);
        holder.binding.tvContact.setText(item.getContact());
        String contactPhone = item.getContactPhone();
        // Numbers of 11 or more characters keep the first three and characters 7 to 10, with four
        // asterisks between them, e.g. 13812345678 becomes 138****5678. Anything past the eleventh
        // character is dropped, and shorter or null numbers are shown unchanged.
        String phone = contactPhone != null && contactPhone.length() >= 11
                ? String.format("%s%s%s", contactPhone.substring(0, 3), "****", contactPhone.substring(7, 11))
                : contactPhone;
        holder.binding.tvContactNumber.setText(phone);
        holder.binding.tvAddress.setText(item.getAddress());
        holder.binding.tvAddress.setOnClickListener(l->{
            showNavigation(item);
        });
        // The listener captures the raw number, so the dialer gets it unmasked.
        holder.binding.tvContactNumber.setOnClickListener(l-> detectionPermissions(item.getContactPhone()));
    }

    //检测打电话权限
    private void detectionPermissions(String phone) {
        // When the permission is missing, an explanation dialog comes first, and the system
        // request starts only after the user confirms; cancelling just shows a warning.
        if (!XXPermissions.isGranted(context, Permission.CALL_PHONE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            builder.setTitle("权限申请");
            builder.setMessage("我们需要申请拨打电话的权限，请授予该权限以继续使用应用。");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    XXPermissions.with(context).permission(Permission.CALL_PHONE).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is true only when every requested permission was granted, and
                            // only then is the dialer opened.
                            if (all) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + phone));
                                context.startActivity(intent);
                            } else {
                                ToastUtils.getInstance().showWarningToast("部分权限获取失败");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never means a permanent denial, so the system prompt won't show
                            // again and the app's permission settings page is opened instead.
                            if (never) {
                                XXPermissions.startPermissionActivity(context, permissions);
                            } else {
                                ToastUtils.getInstance().showWarningToast("权限获取失败");
                            }
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils.getInstance().showWarningToast("权限获取失败");
                }
            });
            builder.create().show();
        } else {
            // ACTION_DIAL fills in the number in the dialer; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        }
    }

    /**
     * 来决定最多显示多少个条目
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    class RepairServiceHolder extends RecyclerView.ViewHolder {
        ListitemMaintenancePointBinding binding;

        public RepairServiceHolder(View itemView) {
            super(itemView);
            binding = ListitemMaintenancePointBinding.bind(itemView);
        }
    }

    private void showNavigation(RepairServiceBean item) {
        String[] names = {"高德地图", "百度地图"};
        SelectDialog dialog = new SelectDialog(context, 0);
        dialog.setNames(names);
        dialog.onSetOnItemsClickListener((id, position) -> {
            // Position 1 starts navigation via startNaviGao and position 2 via startNaviBai, which
            // also gets the address; other positions do nothing.
            switch (position) {
                case 2:
                    Utils.startNaviBai(context, item.getAddress(), item.getaMapLat(), item.getaMapLng());
                    break;
                case 1:
                    Utils.startNaviGao(item.getaMapLat(), item.getaMapLng());
                    break;
            }
        });
        dialog.show();
    }
}
