// Stand-in for Rong IM's PushType (io.rong.push, Rong IM 2.x; not served): the push channel a
// notification came through.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO, FCM
}
