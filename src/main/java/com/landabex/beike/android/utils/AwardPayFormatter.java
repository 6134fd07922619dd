/*
 * Builds display text for a reward price held as a bean count plus an amount in fen, using
 * formatYuan for the money part.
 */
package com.landabex.beike.android.utils;

import com.belsario.protocol.AwardPayScheme;

import java.math.BigDecimal;

public class AwardPayFormatter {
    /**
     * 分转换为元
     *
     * @param money
     * @return
     */
    public static String formatYuan(long money) {
        BigDecimal f;
        String result;
        f = BigDecimal.valueOf(money, 2);// 换算为元

        // 500 gives "5"; otherwise trailing zeros are dropped, so 150 gives "1.5" and 12345 gives
        // "123.45".
        if (0 == money % 100) {//无分
            result = String.valueOf(money / 100);

        } else {// 不为0
            result = f.stripTrailingZeros().toPlainString();
        }

        return result;
    }

    public static String formatAwardPay(AwardPayScheme scheme) {
        String result = null;

        // If both values are zero no branch matches and null is returned; 20 beans with 150 fen
        // give "20海豆+1.5元".
        if (0 != scheme.getBeans() && 0 != scheme.getMoney()) {
            result = scheme.getBeans() + "海豆" + "+" + formatYuan(scheme.getMoney()) + "元";
        }

        if (0 != scheme.getBeans() && 0 == scheme.getMoney()) {
            result = scheme.getBeans() + "海豆";
        }

        if (0 == scheme.getBeans() && 0 != scheme.getMoney()) {
            result = formatYuan(scheme.getMoney()) + "元";
        }

        return result;
    }
}
