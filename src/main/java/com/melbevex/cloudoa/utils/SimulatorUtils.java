/*
 * Reads the sticky battery broadcast and returns true when its voltage and temperature extras are
 * both 0, or voltage is 10000 with temperature 0.
 */
package com.melbevex.cloudoa.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Describe: 是否是模拟器工具
 */

public class SimulatorUtils {

    public static boolean isAdopt(Context context) {
        Intent batteryInfoIntent = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // An absent extra yields 99999, which matches neither case.
        int level = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 99999);
        int scale = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 99999);

        return (level == 0 && scale == 0) || (level == 10000 && scale == 0);
    }
}
