/*
 * Holds a user profile as a Parcelable passed between Android components: login identity, token,
 * contact and card fields, body measurements, wallet balance, bank-card details, party status and
 * a login flag, mostly as strings. A few getters interpret coded values: getSexStr and the
 * isPartyStatus methods map string codes to text or booleans, and getMoney substitutes "0.0" for
 * an empty balance. writeToParcel sends twenty-seven strings followed by one byte for isLogin, and
 * the Parcel constructor must read them in exactly that sequence.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.utils.CheckUtil;

public class UserInfo implements Parcelable {
    private String id;
    private String loginName;
    private String headImg;
    private String sex;
    private String phone;
    private String cardNo;
    private String height;
    private String weight;
    /**
     * bim and lbp are stored and parceled as given; nothing in this class computes them from
     * height or weight.
     */
    private String bim;
    private String lbp;
    private String token;
    private String targetNum;
    private String name;
    private String partyStatus;
    private String birthday;
    private String bloodPressure;//体检数据-血压
    private String bloodGlucose;//体检数据-血糖
    private String poistion;
    private String hipline;//体检数据-臀围
    private String waistline;//体检数据-腰围
    private String money;//钱包余额
    private String nikeName;//昵称

    /**
     * The five fields from yhkName to bloodContraction sit at the end of the parcel's string
     * sequence, after nikeName and before the isLogin byte.
     */
    private String yhkName;//银行卡姓名
    private String yhkNum;//银行卡号
    private String yhkAddress;//开户地址
    private String bloodDiastolic;//舒张压
    private String bloodContraction;//收缩压

    public String getBloodDiastolic() {
        return bloodDiastolic;
    }

    public void setBloodDiastolic(String bloodDiastolic) {
        this.bloodDiastolic = bloodDiastolic;
    }

    public String getBloodContraction() {
        return bloodContraction;
    }

    public void setBloodContraction(String bloodContraction) {
        this.bloodContraction = bloodContraction;
    }

    public String getYhkName() {
        return yhkName;
    }

    public void setYhkName(String yhkName) {
        this.yhkName = yhkName;
    }

    public String getYhkNum() {
        return yhkNum;
    }

    public void setYhkNum(String yhkNum) {
        this.yhkNum = yhkNum;
    }

    public String getYhkAddress() {
        return yhkAddress;
    }

    public void setYhkAddress(String yhkAddress) {
        this.yhkAddress = yhkAddress;
    }

    /**
     * Returns "0.0" instead of the stored value whenever CheckUtil.isEmpty reports it empty. The
     * raw field is what writeToParcel sends, so an empty balance stays empty across a Parcel and
     * is substituted again on read.
     */
    public String getMoney() {
        return CheckUtil.isEmpty(money)?"0.0":money;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Defaults to false and sits outside the string sequence in the parcel. It is written last as
     * one byte (true becomes 1, false becomes 0), and any nonzero byte reads back as true.
     */
    private boolean isLogin = false;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public String getBloodGlucose() {
        return bloodGlucose;
    }

    public void setBloodGlucose(String bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }

    public String getPoistion() {
        return poistion;
    }

    public void setPoistion(String poistion) {
        this.poistion = poistion;
    }

    public String getHipline() {
        return hipline;
    }

    public void setHipline(String hipline) {
        this.hipline = hipline;
    }

    public String getWaistline() {
        return waistline;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    /**
     * Leaves every string null and isLogin false. On such an instance getMoney returns "0.0" if
     * CheckUtil.isEmpty treats null as empty.
     */
    public UserInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * Maps the sex code to text: "2" gives 男, "3" gives 女, and any other value, including null or
     * "1", gives 保密. Calling equals on the literal means a null sex cannot throw.
     */
    public String getSexStr() {
        return "2".equals(sex) ? "男" : ("3".equals(sex) ? "女" : "保密");
    }

    /**
     * The partyStatus checks below match "3" for adopt, "1" for stay and "2" for through, each via
     * literal.equals, so a null status gives false.
     */
    public boolean isPartyStatusAdopt() {
        return "3".equals(partyStatus);
    }

    public boolean isPartyStatusStay() {
        return "1".equals(partyStatus);
    }

    public boolean isPartyStatusThrough() {
        return "2".equals(partyStatus);
    }

    /**
     * True for every value except "1" and "3", so null, "2" and unknown codes all count. It is
     * therefore not the negation of isPartyStatusStay: "3" makes both false.
     */
    public boolean isPartyStatusStayNot() {
        return !"1".equals(partyStatus) && !"3".equals(partyStatus);
    }

    public String getPartyStatus() {
        return partyStatus;
    }

    public void setPartyStatus(String partyStatus) {
        this.partyStatus = partyStatus;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBim() {
        return bim;
    }

    public void setBim(String bim) {
        this.bim = bim;
    }

    public String getLbp() {
        return lbp;
    }

    public void setLbp(String lbp) {
        this.lbp = lbp;
    }

    /**
     * Lists only fifteen fields, id through partyStatus plus isLogin. Birthday, the body-check
     * values, money, nikeName and the bank-card fields never appear in the output.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", loginName='" + loginName + '\'' +
                ", headImg='" + headImg + '\'' +
                ", sex='" + sex + '\'' +
                ", phone='" + phone + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", bim='" + bim + '\'' +
                ", lbp='" + lbp + '\'' +
                ", token='" + token + '\'' +
                ", targetNum='" + targetNum + '\'' +
                ", name='" + name + '\'' +
                ", partyStatus='" + partyStatus + '\'' +
                ", isLogin=" + isLogin +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty-seven strings in a fixed order, then the isLogin byte. The Parcel constructor
     * reads by position, so inserting a field in the middle on one side only shifts every later
     * value; for example, a new string written after id would land in loginName on the reading
     * side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.loginName);
        dest.writeString(this.headImg);
        dest.writeString(this.sex);
        dest.writeString(this.phone);
        dest.writeString(this.cardNo);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.bim);
        dest.writeString(this.lbp);
        dest.writeString(this.token);
        dest.writeString(this.targetNum);
        dest.writeString(this.name);
        dest.writeString(this.partyStatus);
        dest.writeString(this.birthday);
        dest.writeString(this.bloodPressure);
        dest.writeString(this.bloodGlucose);
        dest.writeString(this.poistion);
        dest.writeString(this.hipline);
        dest.writeString(this.waistline);
        dest.writeString(this.money);
        dest.writeString(this.nikeName);

        dest.writeString(this.yhkName);
        dest.writeString(this.yhkNum);
        dest.writeString(this.yhkAddress);
        dest.writeString(this.bloodDiastolic);
        dest.writeString(this.bloodContraction);
        dest.writeByte(this.isLogin ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field. money is read raw, so getMoney's "0.0" substitution
     * applies again after the restore.
     */
    protected UserInfo(Parcel in) {
        this.id = in.readString();
        this.loginName = in.readString();
        this.headImg = in.readString();
        this.sex = in.readString();
        this.phone = in.readString();
        this.cardNo = in.readString();
        this.height = in.readString();
        this.weight = in.readString();
        this.bim = in.readString();
        this.lbp = in.readString();
        this.token = in.readString();
        this.targetNum = in.readString();
        this.name = in.readString();
        this.partyStatus = in.readString();
        this.birthday = in.readString();
        this.bloodPressure = in.readString();
        this.bloodGlucose = in.readString();
        this.poistion = in.readString();
        this.hipline = in.readString();
        this.waistline = in.readString();
        this.money = in.readString();
        this.nikeName = in.readString();

        this.yhkName = in.readString();
        this.yhkNum = in.readString();
        this.yhkAddress = in.readString();
        this.bloodDiastolic = in.readString();
        this.bloodContraction = in.readString();
        this.isLogin = in.readByte() != 0;
    }

    /**
     * Rebuilds UserInfo instances and arrays from a Parcel for Android.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
