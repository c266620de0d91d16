/*
 * Stores AMap location fixes as rows of the local SQLite location table, with one DAO instance per
 * application object. getInstance builds the DAO lazily. The constructor opens a writable database
 * through LocationSQliteHelper, using the fixed file name and schema version 2. insertLocation
 * maps one fix onto a row of that table.
 */
package com.telvalin.service.net.location.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.amap.api.location.AMapLocation;
import com.telvalin.service.config.YQJApplication;

public class LocationDao {


	/**
	 * The helper and the writable database it opens are both created in the constructor and kept
	 * for the DAO's lifetime, and every insert goes through this database.
	 */
	private LocationSQliteHelper helper;
	private SQLiteDatabase database;
	/** The application the database was opened for; a new application instance (as each Robolectric test has) opens its own. */
	private final YQJApplication app = YQJApplication.getApp();

	private volatile static LocationDao instance;

	/**
	 * The file name and dbVersion are handed to the helper, and the stored version decides whether
	 * the helper runs onCreate or onUpgrade.
	 */
	private static String dbName = "yp_location.db";
	
	/**
     * 数据库版本
     */
    private static int dbVersion = 2;

    private LocationDao() {
        helper = new LocationSQliteHelper(YQJApplication.getApp(), dbName, null, dbVersion);
        database = helper.getWritableDatabase();
    }

    public static LocationDao getInstance() {

        // The outer check skips locking once an instance exists for the current application. The
        // inner check, made under the lock on the helper's class object, stops two threads from
        // each building a DAO.
        if (instance == null || instance.app != YQJApplication.getApp()) {
            synchronized (LocationSQliteHelper.class) {
                if (instance == null || instance.app != YQJApplication.getApp()) {
                    instance = new LocationDao();
                }
            }
        }

        return instance;

    }
	/**
	 * 插入定位信息数据
	 * @return 新插入行的id
	 */
	public Long insertLocation(AMapLocation aMapLocation){

		ContentValues values = new ContentValues();
		// The order id is written as an empty string and the order type as 0, so no fix inserted
		// here is tied to an order.
		values.put(LocationSQliteHelper.ORDER_ID, "");
		values.put(LocationSQliteHelper.ACCURACY, aMapLocation.getAccuracy());
		values.put(LocationSQliteHelper.ALTITUDE, aMapLocation.getAltitude());
		values.put(LocationSQliteHelper.BEARING, aMapLocation.getBearing());
		values.put(LocationSQliteHelper.LOCATION_LAT, aMapLocation.getLatitude());
		values.put(LocationSQliteHelper.LOCATION_LNG, aMapLocation.getLongitude());
		values.put(LocationSQliteHelper.SPEED, aMapLocation.getSpeed());
		values.put(LocationSQliteHelper.LOCATION_ORDER_TYPE, 0);
		values.put(LocationSQliteHelper.LOCATION_TYPE, aMapLocation.getLocationType());
		// The time comes from the device clock at the moment the row is written, not from the fix
		// itself.
		values.put(LocationSQliteHelper.TIME,System.currentTimeMillis());

		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. The distance
		// and gpsAccuracy columns are left null.
		Long location_id = database.insert(LocationSQliteHelper.TB_NAME,null,values);
		return location_id;
	}
}
