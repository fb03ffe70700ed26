/*
 * Edits the cached user's profile: nickname, sex, height, weight, derived BMI, blood readings, hip
 * and waist, occupation and birthday. initData fills every field from UserCache, adds toolbar
 * buttons, makes the birthday and occupation fields tap-only, and wires height and weight watchers
 * that recompute BMI. Sex, birthday and occupation are chosen from a list dialog or a date picker
 * instead of being typed. submit checks the required fields, maps the occupation name back to its
 * id through AppHelper.getSysCodeList and the sex label to a code, then hands everything to
 * UserHelper.updateUserInfo. The isRegister extra, set by getEditUserIntent, adds a skip button
 * and sends the user on to MainActivity after saving.
 */
package com.jaldalia.jbw.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.dialog.listener.OnOperItemClickL;
import com.common.utils.CheckUtil;
import com.common.utils.NumberUtil;
import com.common.utils.ResourceUtil;
import com.common.utils.ToastUtil;
import com.common.widget.actionbar.AsToolbarText;
import com.common.widget.date.CustomDatePicker;
import com.jaldalia.jbw.MainActivity;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.AppHelper;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.UserHelper;
import com.jaldalia.jbw.common.bean.BusinessInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class EditUserActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nameTv)
    EditText nameTv;
    @BindView(R.id.nameRelative)
    RelativeLayout nameRelative;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.sexRelative)
    RelativeLayout sexRelative;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.heightTv)
    EditText heightTv;
    @BindView(R.id.heightRelative)
    RelativeLayout heightRelative;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.weightTv)
    EditText weightTv;
    @BindView(R.id.weightRelative)
    RelativeLayout weightRelative;
    @BindView(R.id.BMI)
    TextView BMI;
    @BindView(R.id.BMITv)
    TextView BMITv;
    @BindView(R.id.BMIRelative)
    RelativeLayout BMIRelative;
    @BindView(R.id.xueya)
    TextView xueya;
    @BindView(R.id.xueyaTv)
    EditText xueyaTv;
    @BindView(R.id.xueyaRelative)
    RelativeLayout xueyaRelative;
    @BindView(R.id.xuetang)
    TextView xuetang;
    @BindView(R.id.xuetangTv)
    EditText xuetangTv;
    @BindView(R.id.xuetangRelative)
    RelativeLayout xuetangRelative;
    @BindView(R.id.shuZhangYa)
    TextView shuZhangYa;
    @BindView(R.id.shuZhangYaTv)
    EditText shuZhangYaTv;
    @BindView(R.id.shuZhangYaRelative)
    RelativeLayout shuZhangYaRelative;
    @BindView(R.id.shouSuoYa)
    TextView shouSuoYa;
    @BindView(R.id.shouSuoYaTv)
    EditText shouSuoYaTv;
    @BindView(R.id.shouSuoYaRelative)
    RelativeLayout shouSuoYaRelative;
    @BindView(R.id.tunwei)
    TextView tunwei;
    @BindView(R.id.tunweiTv)
    EditText tunweiTv;
    @BindView(R.id.tunweiRelative)
    RelativeLayout tunweiRelative;
    @BindView(R.id.yaowei)
    TextView yaowei;
    @BindView(R.id.yaoweiTv)
    EditText yaoweiTv;
    @BindView(R.id.yaoweiRelative)
    RelativeLayout yaoweiRelative;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.businessEd)
    EditText businessEd;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.yearEd)
    EditText yearEd;

    /**
     * Order matters: selectSex uses the tapped position as the index, and submit maps these labels
     * to the codes "1", "2" and "3".
     */
    private String[] sexList = {
            "保密",
            "男",
            "女"
    };
    /**
     * Created at the end of initData; both yearEd click paths dereference it, so they depend on
     * initData having run.
     */
    private CustomDatePicker birthdayPicker;
    /**
     * Parallel arrays that selectBusinessList rebuilds on every call; index i of both comes from
     * the same sys-code entry.
     */
    private String[] businessList;
    private String[] businessIdList;

    /**
     * The flag is read twice: in initData to build the toolbar, and after a successful save to
     * decide whether to open MainActivity.
     */
    public static Intent getEditUserIntent(Context context, boolean isRegister) {
        Intent intent = new Intent(context, EditUserActivity.class);
        intent.putExtra("isRegister", isRegister);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_edit_user);
    }

    @Override
    protected void initData() {
        setTitle("编辑资料");

        //根据注册插入标题
        boolean isRegister = getIntent().getBooleanExtra("isRegister", false);
        if (isRegister) {
            // In registration mode a skip button opens MainActivity and closes this screen without
            // saving, and the left toolbar area is emptied.
            AsToolbarText tiaoguo = new AsToolbarText(getContext());
            tiaoguo.setTextColor(ResourceUtil.getColor(R.color.color_blue_normal));
            tiaoguo.initializeViews("跳过", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), MainActivity.class));
                    finish();
                }
            });
            getToolbar().getToolbarRightLin().addView(tiaoguo);
            getToolbar().getToolbarLeftLin().removeAllViews();
        }

        // The save button is added after the skip button, so in registration mode both appear on
        // the right, skip first.
        AsToolbarText asToolbarText = new AsToolbarText(getContext());
        asToolbarText.setTextColor(ResourceUtil.getColor(R.color.color_blue_normal));
        asToolbarText.initializeViews("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        getToolbar().getToolbarRightLin().addView(asToolbarText);

        nameTv.setText(UserCache.getUser().getNikeName());
        sexTv.setText(UserCache.getUser().getSexStr());
        heightTv.setText(UserCache.getUser().getHeight());
        weightTv.setText(UserCache.getUser().getWeight());
        BMITv.setText(UserCache.getUser().getBim());
        xueyaTv.setText(UserCache.getUser().getBloodPressure());
        xuetangTv.setText(UserCache.getUser().getBloodGlucose());
        shuZhangYaTv.setText(UserCache.getUser().getBloodDiastolic());
        shouSuoYaTv.setText(UserCache.getUser().getBloodContraction());
        tunweiTv.setText(UserCache.getUser().getHipline());
        yaoweiTv.setText(UserCache.getUser().getWaistline());
        // Occupation is shown by name and submit converts it back to an id, so a cached name
        // missing from the sys-code list blocks saving until another is chosen.
        businessEd.setText(UserCache.getUser().getPoistion());

        //性别选择
        sexTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSex();
            }
        });

        //出生日期
        yearEd.setCursorVisible(false);
        yearEd.setFocusable(false);
        yearEd.setFocusableInTouchMode(false);
        yearEd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // birthdayPicker is created further down in initData. This runs only on a tap,
                // after initData has finished.
                birthdayPicker.show(yearEd.getText().toString());
            }
        });

        // Like yearEd, the occupation field takes no typing; its text comes only from
        // selectBusinessList through the click handler.
        businessEd.setCursorVisible(false);
        businessEd.setFocusable(false);
        businessEd.setFocusableInTouchMode(false);

        //监听bim是否需要重改
        initTextChange();

        // now sets the upper bound of the picker's range, and its date part, the text before the
        // space, is the default birthday when none is cached.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());

        yearEd.setText(now.split(" ")[0]);
        if (!CheckUtil.isEmpty(UserCache.getUser().getBirthday())) {
            yearEd.setText(UserCache.getUser().getBirthday());
        }

        // The picker returns date and time joined by a space; only the date part is kept, in the
        // same form as the default set above.
        birthdayPicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                yearEd.setText(time.split(" ")[0]);
            }
        }, "1900-01-01 00:00", now);
        birthdayPicker.showSpecificTime(false);
        birthdayPicker.setIsLoop(false);


    }

    //计算BIM
    private void initTextChange() {
        // Each watcher fires on every keystroke but recomputes only when both fields hold text;
        // text that does not parse becomes 0 through the 0d default. Clearing either field leaves
        // the previous BMI text unchanged.
        heightTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence is the new height text, so this condition requires both height and
                // weight to be non-empty; weight is passed to getBIM first, then height.
                if (!TextUtils.isEmpty(charSequence.toString()) && !CheckUtil.isEmpty(weightTv.getText().toString())) {
                    BMITv.setText(AppHelper.getBIM(NumberUtil.parse(weightTv.getText().toString(), 0d),
                            NumberUtil.parse(heightTv.getText().toString(), 0d)) + "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        weightTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirror of the height watcher, with the same argument order: weight first, then
                // height.
                if (!TextUtils.isEmpty(charSequence.toString()) && !CheckUtil.isEmpty(heightTv.getText().toString())) {
                    BMITv.setText(AppHelper.getBIM(NumberUtil.parse(weightTv.getText().toString(), 0d),
                            NumberUtil.parse(heightTv.getText().toString(), 0d)) + "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Reads every field as text. Only name, height, weight and occupation are required; the other
     * fields are sent as they stand, even when empty.
     */
    private void submit() {
        String name = nameTv.getText().toString();
        String height = heightTv.getText().toString();
        String weight = weightTv.getText().toString();
        String bim = BMITv.getText().toString();
        String sex = sexTv.getText().toString();
        String xueya = xueyaTv.getText().toString();
        String xuetang = xuetangTv.getText().toString();
        String shuZhang = shuZhangYaTv.getText().toString();
        String shouSuoYa = shouSuoYaTv.getText().toString();
        String year = yearEd.getText().toString();
        String tun = tunweiTv.getText().toString();
        String yao = yaoweiTv.getText().toString();
        String business = businessEd.getText().toString();

        if (CheckUtil.isEmpty(name)) {
            ToastUtil.show("请输入姓名");
        } else if (CheckUtil.isEmpty(height)) {
            ToastUtil.show("请输入身高");
        } else if (CheckUtil.isEmpty(weight)) {
            ToastUtil.show("请输入体重");
        } else if (CheckUtil.isEmpty(business)) {
            ToastUtil.show("请选择职业");
        } else {
            // A name that is not in the sys-code list yields an empty id and the same prompt as an
            // empty field.
            String businessId = getBusinessId(business);
            if (CheckUtil.isEmpty(businessId)) {
                ToastUtil.show("请选择职业");
            } else {
                // Maps the label to a code: "男" gives "2", "女" gives "3", and "保密" or any other
                // text, including an empty view, falls back to "1".
                String sexValue = "1";
                if ("男".equals(sex)) {
                    sexValue = "2";
                } else if ("女".equals(sex)) {
                    sexValue = "3";
                }
                // The card number cannot be edited on this screen, so the cached value is passed
                // through unchanged.
                UserHelper.updateUserInfo(name, sexValue, UserCache.getUser().getCardNo(),
                        weight, height, bim, businessId, year, tun, yao, xueya, xuetang, shuZhang, shouSuoYa,
                        new UserHelper.UpdateUserInfoListener() {
                            @Override
                            public void onSuccess() {
                                // The extra is read again from the intent, so registration mode
                                // continues to MainActivity while normal editing just returns.
                                if (getIntent().getBooleanExtra("isRegister", false)) {
                                    startActivity(new Intent(getContext(), MainActivity.class));
                                }
                                finish();
                            }

                            @Override
                            public void onError(String message) {
                            }
                        });
            }
        }


    }

    /**
     * Routes taps from the three tap-only views. sexTv and yearEd also get listeners in initData,
     * and whichever listener is set last on a view handles its taps.
     */
    @OnClick({R.id.sexTv, R.id.yearEd, R.id.businessEd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sexTv:
                selectSex();
                break;
            case R.id.yearEd:
                birthdayPicker.show(yearEd.getText().toString());
                break;
            case R.id.businessEd:
                selectBusinessList();
                break;
        }
    }

    private void selectSex() {
        alert("选择性别", sexList, new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sex = sexList[position];
                // An empty label leaves the current text in place.
                if (!CheckUtil.isEmpty(sex)) {
                    sexTv.setText(sex);
                }
            }
        });
    }

    private void selectBusinessList() {
        //设置职业
        ArrayList<BusinessInfo> infos = AppHelper.getSysCodeList();
        // With a null or empty sys-code list the method does nothing: no dialog appears and the
        // occupation field keeps its text.
        if (infos != null && infos.size() != 0) {
            businessList = new String[infos.size()];
            businessIdList = new String[infos.size()];
            for (int i = 0; i < infos.size(); i++) {
                businessIdList[i] = infos.get(i).getId();
                businessList[i] = infos.get(i).getName();
            }
            alert("选择职业", businessList, new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the name is written to the field; submit looks the id up again by name.
                    businessEd.setText(businessList[position]);
                }
            });
        }
    }

    //根据选择的职业名找到这个职业的id
    public String getBusinessId(String businessStr) {
        // Scans every entry without stopping, so when names repeat, the last match's id wins;
        // returns "" when the list is null, empty or has no match.
        ArrayList<BusinessInfo> infos = AppHelper.getSysCodeList();
        String businessId = "";
        if (infos != null && infos.size() != 0) {
            for (int i = 0; i < infos.size(); i++) {
                if (infos.get(i).getName().equals(businessStr)) {
                    businessId = infos.get(i).getId();
                }
            }
        }
        return businessId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

}
