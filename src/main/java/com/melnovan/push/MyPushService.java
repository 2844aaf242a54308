/*
 * Adds no behavior of its own; everything comes from JPush's JCommonService base class.
 */
package com.melnovan.push;

import cn.jpush.android.service.JCommonService;

public class MyPushService extends JCommonService {
}
