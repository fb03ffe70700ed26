/*
 * Bridges a Bluetooth LE pedometer band SDK to JavaScript in a web view. Each jsmethod_ entry
 * answers through its UZModuleContext, while SDK callbacks (scan results, status codes, step
 * changes) update shared fields and run scripts in a named frame. jsmethod_initManager must run
 * first: it fetches the SDK singletons and registers this module as their listener, and most other
 * entries dereference those fields. LeScanCallback fills bleList, which getDevice and
 * getDeviceInfo read. OnResult alone sets isConnect and isSnycComplete, and most commands check
 * isConnect. frameName, taken from the last connect, settings or step-sync call, picks the frame
 * that receives the callback scripts.
 */
package com.yc.ped;

import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.StepInfo;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.DataProcessing;
import com.yc.pedometer.sdk.DeviceScanInterfacer;
import com.yc.pedometer.sdk.ICallback;
import com.yc.pedometer.sdk.OnServerCallbackListener;
import com.yc.pedometer.sdk.ServiceStatusCallback;
import com.yc.pedometer.sdk.StepChangeListener;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.update.Updates;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the listener for several SDK interfaces. initManager registers it for the
 * scan, service-status and ICallback interfaces, so all their events update the same fields.
 */
public class ModelePed extends UZModule implements ICallback, DeviceScanInterfacer, ServiceStatusCallback,
		OnServerCallbackListener {
	private Handler mHandler;
	/**
	 * Only scanLeDevice changes this flag. It keeps a second start or stop request from reaching
	 * the SDK.
	 */
	private boolean mScanning;
	private BLEServiceOperate mBLEServiceOperate;
	private BluetoothLeService mBluetoothLeService;
	private WriteCommandToBLE mWriteCommand;
	private DataProcessing mDataProcessing;
	private Updates mUpdates;
	private UTESQLOperate mUTESQLOperate;
	/**
	 * Holds the most recent "LE BAND" scan result, including repeats of an address already in
	 * bleList.
	 */
	private BleDevices mBleDevices;
	
	private SharedPreferences sp;
	/**
	 * Set to true by OnResult on status 6 or 20 and to false on status 19. Connect, disconnect,
	 * settings, sync and info calls all check it first.
	 */
	private boolean isConnect = false;
	private boolean isCanConnect = true;
	private boolean setWH = false;
	/**
	 * Set to true when OnResult gets status 2 and to false on status 1. getBleSyncStatus reports
	 * it.
	 */
	private boolean isSnycComplete = false;
	private final long SCAN_PERIOD = 10 * 1000;
	private final int CONNECTED = 1;
	private final int CONNECTING = 2;
	private final int DISCONNECTED = 3;
	private int CURRENT_STATUS = DISCONNECTED;
	/**
	 * Kept across calls, so a connect call without an address reuses it. getDeviceInfo matches it
	 * against bleList.
	 */
	private String bleAddress = null;
	/**
	 * Concatenation of every address added to bleList, searched as a substring to skip duplicates.
	 * Nothing here clears it, so bleList only grows.
	 */
	private String addressList = "";
	private int connect_count = 1;
	/**
	 * Raw list of BleDevices, appended to only by LeScanCallback and never cleared in this class.
	 */
	private List bleList = new ArrayList();

	/**
	 * When this is empty, OnResult switches it to "frame0" before running callback scripts.
	 */
	private String frameName = "";

	public ModelePed(UZWebView webView) {
		super(webView);
	}

	/**
	 * If the phone lacks BLE 4.0 support, only a toast is shown and no reply is sent. In that case
	 * every SDK field except mBLEServiceOperate and mUTESQLOperate stays null.
	 */
	public void jsmethod_initManager(final UZModuleContext moduleContext) {
		mBLEServiceOperate = BLEServiceOperate.getInstance(mContext.getApplicationContext());
		mUTESQLOperate = UTESQLOperate.getInstance(mContext.getApplicationContext());
		if (!mBLEServiceOperate.isSupportBle4_0()) {
			Toast.makeText(mContext, "不支持蓝牙4.0", Toast.LENGTH_LONG).show();
		}else{
			mHandler = new Handler();
			// set to detect the status of the Bluetooth service
			mBLEServiceOperate.setServiceStatusCallback(this);
			// Initializing the service Bluetooth
			mBluetoothLeService = mBLEServiceOperate.getBleService();
			// Without braces, this check guards only setICallback. If the service is not available
			// yet, OnServiceStatuslt fetches it and registers the callback later.
			if (mBluetoothLeService != null)
				// register the call back function
				mBluetoothLeService.setICallback(this);
			// register the scan list callback function 
			mBLEServiceOperate.setDeviceScanListener(this);
			// initialize write command classes
			mWriteCommand = WriteCommandToBLE
					.getInstance(mContext);
			// initialize Updates firmware
			mUpdates = Updates.getInstance(mContext);
			mUpdates.registerBroadcastReceiver();
			// initialize data handling
			mDataProcessing = DataProcessing.getInstance(mContext);
			// Live step counts reach JavaScript through this listener as stepChange(...) calls.
			mDataProcessing.setOnStepChangeListener(mOnStepChangeListener);
			try {
				JSONObject ret = new JSONObject();
				ret.put("status", true);
				moduleContext.success(ret, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Replies before scanning starts. Devices arrive through LeScanCallback and are read later
	 * with jsmethod_getDevice.
	 */
	public void jsmethod_startScan(final UZModuleContext moduleContext) {
		JSONObject ret = new JSONObject();
		try {
				// check whether Bluetooth is enabled
				if (!mBLEServiceOperate.isBleEnabled()) {
					Toast.makeText(mContext, "未开启蓝牙", Toast.LENGTH_LONG).show();
					ret.put("status", false);
					moduleContext.success(ret, true);
				} else {
					ret.put("status", true);
					moduleContext.success(ret, true);
					scanLeDevice(true);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a snapshot of bleList as name/address/rssi objects. Because duplicates are never
	 * added, each rssi is the value from the first time that address was seen.
	 */
	public void jsmethod_getDevice(final UZModuleContext moduleContext) {
		JSONObject ret = new JSONObject();
		try {
				List list = new ArrayList();
				Iterator it = bleList.iterator();  
		        while (it.hasNext()) {  
		            BleDevices device = (BleDevices) it.next();
					Map map = new HashMap();
					map.put("name", device.getName());
					map.put("address", device.getAddress());
					map.put("rssi", device.getRssi());
					list.add(map);
		        }  
				JSONArray json = new JSONArray(list);
				ret.put("status", true);
				ret.put("data", json);
				moduleContext.success(ret, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends no reply to the caller, even on success.
	 */
	public void jsmethod_stopScan(final UZModuleContext moduleContext) {
		try {
			scanLeDevice(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void jsmethod_updateStepSQL(final UZModuleContext moduleContext) {
		try {
			mUTESQLOperate.updateStepSQL();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A second start while already scanning, or a stop while not scanning, shows a toast instead
	 * of calling the SDK.
	 */
	private void scanLeDevice(boolean enable) {
		if (enable) {
			if (!mScanning) {
				mScanning = true;
				mBLEServiceOperate.startLeScan();//扫描设备
			}else{
				Toast.makeText(mContext, "正在扫描", Toast.LENGTH_LONG).show();
			}
		} else if(mScanning){
			mScanning = false;
			mBLEServiceOperate.stopLeScan();
		}else{
			Toast.makeText(mContext, "未开启扫描", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Success here only means the request was issued, or that a connection already exists. The
	 * real result comes later as OnResult status 6, which runs bleConnectionSuccess(). For
	 * example, a call with address A, then one with none, connects to A both times; a later call
	 * with B switches to B.
	 */
	public void jsmethod_bleConnection(final UZModuleContext moduleContext) {
		// A call without bleAddress reconnects to the last one given.
		if(bleAddress == null || !moduleContext.optString("bleAddress").isEmpty()){
			bleAddress = moduleContext.optString("bleAddress");
		}
		// Overwritten even when the caller passes no frame name, so callbacks then go to "frame0".
		frameName = moduleContext.optString("frameName");
		JSONObject ret = new JSONObject();
		try {
			if (!isConnect) {
				mBLEServiceOperate.connect(bleAddress);
			}
			ret.put("status", true);
			moduleContext.success(ret, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replies at once. disConnectionSuccess() runs later, when OnResult receives status 19.
	 */
	public void jsmethod_disConnectDevice(final UZModuleContext moduleContext) {
		if (isConnect) {
			mBLEServiceOperate.disConnect();
			JSONObject ret = new JSONObject();
			try {
					ret.put("status", true);
					moduleContext.success(ret, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Toast.makeText(mContext, "设备未连接！",Toast.LENGTH_SHORT).show();
		}
	}

	public void jsmethod_getBleConnectionStatus(final UZModuleContext moduleContext) {
		try {
			System.out.println(isConnect);
			JSONObject ret = new JSONObject();
			ret.put("status", isConnect);
			moduleContext.success(ret, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jsmethod_getBleSyncStatus(final UZModuleContext moduleContext) {
		try {
			System.out.println(isSnycComplete);
			JSONObject ret = new JSONObject();
			ret.put("status", isSnycComplete);
			moduleContext.success(ret, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The seven values are passed positionally, in this order, to the SDK. The success reply
	 * covers only the write request, not any confirmation from the band.
	 */
	public void jsmethod_sendStepLenAndWeightToBLE(final UZModuleContext moduleContext) {
		frameName = moduleContext.optString("frameName");
		try {
				JSONObject ret = new JSONObject();
				if (isConnect) {
					int height = moduleContext.optInt("height");
					int weight = moduleContext.optInt("weight");
					int offScreenTime = moduleContext.optInt("offScreenTime");
					int stepTask = moduleContext.optInt("stepTask");
					boolean isRraisHandbrightScreenSwitchOpen = moduleContext.optBoolean("isRraisHandbrightScreenSwitchOpen");
					boolean isHighestRateOpen = moduleContext.optBoolean("isHighestRateOpen");
					int highestRate = moduleContext.optInt("highestRate");
					mWriteCommand.sendStepLenAndWeightToBLE(
							height,weight, 
							offScreenTime,
							stepTask, 
							isRraisHandbrightScreenSwitchOpen,
							isHighestRateOpen,
							highestRate);
					ret.put("status", true);
					moduleContext.success(ret, true);
				} else {
					Toast.makeText(mContext, "设备未连接！", Toast.LENGTH_SHORT)
							.show();
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Completion is signalled later by OnResult status 2, which runs syncAllStepDataSuccess() in
	 * frameName.
	 */
	public void jsmethod_syncAllStepData(final UZModuleContext moduleContext) {
		frameName = moduleContext.optString("frameName");
		if (isConnect) {
			try {
				mWriteCommand.syncAllStepData();
				JSONObject ret = new JSONObject();
				ret.put("status", true);
				moduleContext.success(ret, true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(mContext, "设备未连接，请先连接设备", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	/**
	 * Sends no reply to the caller in either branch.
	 */
	public void jsmethod_sendSmsCommand(final UZModuleContext moduleContext) {
		if (isConnect) {
			mWriteCommand.sendSmsCommand(1);
			
		} else {
			Toast.makeText(mContext, "设备未连接，请先连接设备", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	/**
	 * Unlike the step sync, this also replies with status false when no band is connected.
	 */
	public void jsmethod_syncAllSleepData(final UZModuleContext moduleContext) {
		JSONObject ret = new JSONObject();
		try {
			if (isConnect) {
				mWriteCommand.syncAllSleepData();
				ret.put("status", true);
				moduleContext.success(ret, true);
			} else {
				ret.put("status", false);
				moduleContext.success(ret, true);
				Toast.makeText(mContext, "设备未连接，请先连接设备", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads today's row from the local database through UTESQLOperate, using an eight-digit
	 * year-month-day key, rather than querying the band. If there is no row, the reply has status
	 * false.
	 */
	public void jsmethod_syncStepData(final UZModuleContext moduleContext) {
		if (isConnect) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			String today = format.format(new Date());
			StepInfo stepInfo = mUTESQLOperate.queryStepInfo(today);
			JSONObject ret = new JSONObject();
			try {
				if (stepInfo != null) {
					ret.put("status", true);
					ret.put("sportTime", stepInfo.getSportTime());
					ret.put("step", stepInfo.getStep());
					ret.put("calories", stepInfo.getCalories());
					ret.put("distance", stepInfo.getDistance());
					ret.put("date", stepInfo.getDate());
				} else {
					ret.put("status", false);
					ret.put("message", "获取失败");
				}
				moduleContext.success(ret, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(mContext, "设备未连接，请先连接设备", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same lookup as syncStepData for sleep. The three per-segment arrays are wrapped in
	 * JSONArray.
	 */
	public void jsmethod_syncSleepData(final UZModuleContext moduleContext) {
		if (isConnect) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			String today = format.format(new Date());
			SleepTimeInfo sleepInfo = mUTESQLOperate.querySleepInfo(today);
			JSONObject ret = new JSONObject();
			try {
				if (sleepInfo != null) {
					ret.put("status", true);
					ret.put("awakeCount", sleepInfo.getAwakeCount());
					ret.put("awakeTime", sleepInfo.getAwakeTime());
					ret.put("beginTime", sleepInfo.getBeginTime());
					ret.put("deepTime", sleepInfo.getDeepTime());
					ret.put("endTime", sleepInfo.getEndTime());
					ret.put("lightTime", sleepInfo.getLightTime());
					ret.put("sleepTotalTime", sleepInfo.getSleepTotalTime());
					ret.put("durationTimeArray",
							new JSONArray(sleepInfo.getDurationTimeArray()));
					ret.put("sleepStatueArray",
							new JSONArray(sleepInfo.getSleepStatueArray()));
					ret.put("timePointArray", new JSONArray(sleepInfo.getTimePointArray()));
				} else {
					ret.put("status", false);
					ret.put("message", "获取失败");
				}
					moduleContext.success(ret, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(mContext, "设备未连接，请先连接设备", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	public void jsmethod_getDeviceInfo(final UZModuleContext moduleContext) {
		if (isConnect) {
					// The reply is built on the UI thread, where LeScanCallback's bleList is read:
					// the connected band as a scan saw it, or only its address without a scan.
					runOnUiThread(new Runnable() {
						public void run() {
							JSONObject ret = new JSONObject();
							try {
								BleDevices connected = null;
								// bleList holds each address at most once, so at most one entry
								// can match.
								for (Object device : bleList) {
									if (((BleDevices) device).getAddress().equals(bleAddress)) {
										connected = (BleDevices) device;
									}
								}
								ret.put("status", true);
								ret.put("address", bleAddress);
								// Without a matching scan entry, the reply carries only status and
								// address.
								if (connected != null) {
									ret.put("name", connected.getName());
									ret.put("rssi", connected.getRssi());
								}
								moduleContext.success(ret, true);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		} else {
			Toast.makeText(mContext, "设备未连接，请先连接设备", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	/**
	 * Only shows a toast with the status code; no state changes.
	 */
	public void OnServerCallback(int status) {
		Toast.makeText(mContext, "扫描结束OnServerCallback" + status, Toast.LENGTH_LONG).show();
	}

	/**
	 * Runs only when initManager got no service. This fills in the service field and registers the
	 * ICallback it could not register then.
	 */
	public void OnServiceStatuslt(int status) {
		// service connected: fetch the Bluetooth service if it was not available yet
		if (status == 39 && mBluetoothLeService == null) {
			// Initializing the service Bluetooth
			mBluetoothLeService = mBLEServiceOperate.getBleService();
			mBluetoothLeService.setICallback(this);
		}
	}

	public void OnDataResult(boolean result, int status, byte[] data) {

	}

	/**
	 * Dispatches SDK status codes on the UI thread. Codes 4 and 5 are ignored. Code 8 re-requests
	 * step sync. Code 6 marks the band connected, runs bleConnectionSuccess() and starts a step
	 * sync. Code 20 marks it connected and sends the SMS command without any script. Code 19 marks
	 * it disconnected. For example, a fresh connection reporting 6 and then 2 ends with isConnect
	 * and isSnycComplete both true, and both success scripts run.
	 */
	public void OnResult(final boolean result, final int status) {
		runOnUiThread(new Runnable() {
			public void run() {
				System.out.println("###############" + result
						+ "," + status + "," + frameName);
				// The fallback sticks: later callbacks also use "frame0" until a JS call sets
				// frameName again.
				if (frameName == null || frameName.equals("")) {
					frameName = "frame0";
				}
				JSONObject ret = new JSONObject();
				try {
					if (status == 2) {
						// step data synchronized
						isSnycComplete = true;
						execScript("", frameName,"syncAllStepDataSuccess()");
					} else if (status == 1) {
						isSnycComplete = false;
					} else if (status != 5 && status != 4) {
						if (status == 8) {
							// synchronize step data again
							mWriteCommand.syncAllStepData();
						} else if (status == 6) {
							isConnect = true;
							execScript("", frameName,"bleConnectionSuccess()");
							mWriteCommand.syncAllStepData();
						} else if (status == 20) {
							isConnect = true;
							mWriteCommand.sendSmsCommand(1);
						} else if (status == 19) {
							isConnect = false;
							execScript("", frameName,"disConnectionSuccess()");
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * Only logs the status; the posted runnable does nothing.
	 */
	public void onCharacteristicWriteCallback(final int status) {
		System.out.println("WriteCallback status:" + status);
		runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	public void onQueryDialModeCallback(boolean result, int currentDialMode, int dialModeCount, int dataType) {

	}

	public void onControlDialCallback(boolean result, int dialMode, int type) {

	}
	
	public void onIbeaconWriteCallback(boolean result, int minor, int major,String uuid) {

	}

	/**
	 * Keeps only devices whose advertised name is exactly "LE BAND", and adds each new address
	 * once.
	 */
	public void LeScanCallback(BluetoothDevice device, int rssi) {
		// scan the device results
		if (isCanConnect) {
			if (device != null) {
				if (device.getName() != null) {
					String name = device.getName();
					if("LE BAND".equals(name)){
						// mBleDevices is replaced by every matching result, duplicates included.
						mBleDevices = new BleDevices(device.getName(), device.getAddress(),
								rssi);
						// Uses a substring search in addressList as the duplicate test before
						// appending to bleList.
						if(addressList.indexOf(mBleDevices.getAddress()) == -1){
							bleList.add(mBleDevices);
							addressList = addressList+mBleDevices.getAddress();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Step, distance and calories are concatenated into script text. The script always goes to
	 * "frame0", whatever frameName holds.
	 */
	private StepChangeListener mOnStepChangeListener = new StepChangeListener() {

		public void onStepChange(int step, float distance, int calories) {
			System.out.print("onStepHandler,steps ="+step
					+",distance ="+distance
					+",calories ="+calories);
			execScript("", "frame0","stepChange("+step+","+distance+","+calories+")");
		}
		
	};

}
