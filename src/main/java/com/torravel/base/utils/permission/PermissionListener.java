/*
 * Callback for a permission request, told either that it was granted or which permissions were
 * denied.
 */
package com.torravel.base.utils.permission;

import java.util.List;

public interface PermissionListener {
    //同意授权
    void onGranted();

    //拒绝授权
    void onDenied(List<String> permissiondenied);
}
