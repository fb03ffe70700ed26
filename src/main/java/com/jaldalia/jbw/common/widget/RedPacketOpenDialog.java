/*
 * Shows the result of an opened red packet, taken from the RedPacket passed to the constructor.
 * onCreateView finds two panels plus their text views, and setUiBeforShow chooses which panel to
 * fill based on getType. Type "1" shows the money amount with the moneyY marker. Type "2" shows
 * the code name, broken into lines of ten characters. Any other type, null included, shows the
 * card panel with value, title, remark and date range. The next button only dismisses the dialog.
 */
package com.jaldalia.jbw.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.animation.ZoomEnter.ZoomInEnter;
import com.common.animation.ZoomExit.ZoomOutExit;
import com.common.dialog.widget.base.BaseDialog;
import com.common.utils.ViewFindUtils;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.RedPacket;

/**
 * 红包2
 */
public class RedPacketOpenDialog extends BaseDialog<RedPacketOpenDialog> {
    private TextView moneyTv;
    private TextView moneyY;
    private TextView next;

    /**
     * Must be non-null, because setUiBeforShow reads it without a check.
     */
    private RedPacket data;
    private LinearLayout dialogRedPacket2;
    private LinearLayout dialogRedPacket1;

    private TextView cardValue;

    private TextView cardName;

    private TextView cardTime;

    private TextView cardAddress;
    private TextView redRemark;

    public RedPacketOpenDialog(Context context, RedPacket data) {
        super(context);
        this.data = data;
    }

    @Override
    public View onCreateView() {
        showAnim(new ZoomInEnter());
        dismissAnim(new ZoomOutExit());

        View inflate = getLayoutInflater().inflate(R.layout.dialog_red_packet_open, null);
        moneyTv = ViewFindUtils.find(inflate, R.id.moneyTv);
        moneyY = ViewFindUtils.find(inflate, R.id.moneyY);
        next = ViewFindUtils.find(inflate, R.id.next);

        cardValue = ViewFindUtils.find(inflate, R.id.cardValue);
        cardName = ViewFindUtils.find(inflate, R.id.cardName);
        cardTime = ViewFindUtils.find(inflate, R.id.cardTime);
        cardAddress = ViewFindUtils.find(inflate, R.id.cardAddress);
        dialogRedPacket2 = ViewFindUtils.find(inflate, R.id.dialogRedPacket2);
        dialogRedPacket1 = ViewFindUtils.find(inflate, R.id.dialogRedPacket1);
        redRemark = ViewFindUtils.find(inflate, R.id.redRemark);

        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        dimEnabled(true);
        // Putting the constant first means a null type simply fails both tests and falls through
        // to the card panel.
        if ("1".equals(data.getType())) {
            moneyTv.setText(data.getMoney());
            // Amounts of six or more characters, such as "1234.5", are drawn at size 14 so they
            // fit, while shorter ones keep the layout's size.
            if (data.getMoney().length() >= 6) {
                moneyTv.setTextSize(14);
            }
            moneyY.setVisibility(View.VISIBLE);
            dialogRedPacket1.setVisibility(View.VISIBLE);
            dialogRedPacket2.setVisibility(View.GONE);
        } else if ("2".equals(data.getType())) {
            // getCodeName is read here before addLineBreaks's null check, so it must be non-null for
            // type 2.
            if (data.getCodeName().length() >= 6) {
                moneyTv.setTextSize(14);
            }
            moneyTv.setText(addLineBreaks(data.getCodeName()));
            // Type 2 text always ends up at size 14, whatever its length.
            moneyTv.setTextSize(14);
            moneyY.setVisibility(View.GONE);
            dialogRedPacket1.setVisibility(View.VISIBLE);
            dialogRedPacket2.setVisibility(View.GONE);
        } else {
            // The card branch reads getMoney without a null check.
            if (data.getMoney().length() >= 6) {
                cardValue.setTextSize(14);
            }
            cardValue.setText(data.getMoney());
            cardName.setText(data.getTitle());
            moneyY.setVisibility(View.GONE);
            cardAddress.setText(data.getRemark());
            // The dates are joined with a hyphen, so begin "A" and end "B" show as "A-B".
            cardTime.setText(data.getBeginDate() + "-" + data.getEndDate());
            dialogRedPacket1.setVisibility(View.GONE);
            dialogRedPacket2.setVisibility(View.VISIBLE);
        }


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Inserts a line break after every 10 characters.
     */
    private String addLineBreaks(String code) {
        // A null code gives an empty string rather than failing.
        if (code == null) {
            return "";
        }
        char[] chars = code.toCharArray();
        StringBuilder strBuf = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            strBuf.append(chars[i]);
            // (i + 1) % 10 is zero after the 10th, 20th and later characters. For a 25-character
            // code this gives 10 characters, a newline, 10 characters, a newline, then the last 5.
            if (i != 0 && (i + 1) % 10 == 0) {
                strBuf.append("\n");
            }
        }
        // trim drops the trailing newline left when the length is an exact multiple of ten, for
        // example 20 characters. It also strips any whitespace at either end of the code.
        return strBuf.toString().trim();
    }
}
