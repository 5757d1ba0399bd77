package com.zenmevio.LuLian.utils;

import android.Manifest;

/**
 * @function 权限组
 * Permission groups handed to XXPermissions.isGranted / permission(...).
 */
public class PermissionsUtils {
    //相机权限和文件访问权限
    public static final String[] imgPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //定位权限
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
}
