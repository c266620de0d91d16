/*
 * Defines the schema of the location database: column-name constants shared with LocationDao, and
 * the SQL that creates the location and notice tables. SQLiteOpenHelper calls onCreate for a new
 * database file, which builds both tables. It calls onUpgrade when the stored version is lower
 * than the requested one, and that path adds only the notice table when the old version is 1. Both
 * CREATE statements use IF NOT EXISTS, so running them against a table that already exists changes
 * nothing.
 */
package com.telvalin.service.net.location.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvalin.service.utils.LogUtils;

public class LocationSQliteHelper extends SQLiteOpenHelper {

	/**
	 * 主键
	 */
	public static final String ID = "_id";
	/**
	 * 订单id
	 */
	public static final String ORDER_ID = "orderid";
	/**
	 * 订单类型
	 */
	public static final String LOCATION_ORDER_TYPE = "orderType";
	/**
	 * 定位方式
	 */
	public static final String LOCATION_TYPE = "locationType";
	/**
	 * 纬度
	 */
	public static final String LOCATION_LAT = "lat";
	/**
	 * 经度
	 */
	public static final String LOCATION_LNG = "lng";
	/**
	 * 速度
	 */
	public static final String SPEED = "speed";
	/**
	 * 方向角
	 */
	public static final String BEARING = "bearing";
	/**
	 * 海拔
	 */
	public static final String ALTITUDE = "altitude";
	/**
	 * 时间
	 */
	public static final String TIME = "time";
	/**
	 * 距离
	 */
	public static final String DISTANCE = "distance";
	/**
	 * gps精度
	 */
	public static final String GPS_ACCURACY = "gpsAccuracy";
	/**
	 * 定位准确度
	 */
	public static final String ACCURACY = "accuracy";

	/**
	 * 定位表名
	 */
	public static final String TB_NAME = "location_table";
	
	/**
	 * 活动表名
	 */
	public static final String TB_NAME_NOTICE = "notice_table";

	private static final String TEXT_TYPE = " TEXT";
	private static final String INTEGER_TYPE = " INTEGER";
	private static final String NOT_NULL = " NOT NULL";

	public LocationSQliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createLocationTable(db);
		createNoticeTable(db);
		LogUtils.debug("Hero", "onCreate");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtils.debug("Hero", "onUpgrade");
		LogUtils.debug("Hero", "oldVersion :" + oldVersion);

		// Only an upgrade from version 1 changes the schema. For example, going from 1 to 2
		// creates notice_table. From any other old version, nothing is created or altered.
		if ((newVersion > oldVersion)) {
			if (oldVersion == 1) {
				createNoticeTable(db);
			} 
		}
	}

	/**
	 * 定位表
	 */
	private void createLocationTable (SQLiteDatabase db) {
		// SQLite assigns column affinity from the declared type names: double and float become
		// REAL, long becomes NUMERIC, and integer becomes INTEGER. The _id INTEGER PRIMARY KEY
		// column aliases the rowid, so SQLite fills it when an insert leaves it out.
		String sql = "CREATE TABLE IF NOT EXISTS " + TB_NAME + "(" +
				ID +" INTEGER PRIMARY KEY," +
				ORDER_ID + " TEXT," +
				LOCATION_ORDER_TYPE + " integer," +
				LOCATION_TYPE +" integer," +
				LOCATION_LAT + " double," +
				LOCATION_LNG + " double," +
				SPEED +" float," +
				BEARING + " float," +
				ALTITUDE +" double," +
				TIME +" long," +
				DISTANCE +" float," +
				GPS_ACCURACY +" integer," +
				ACCURACY +" float)";
		db.execSQL(sql);
	}
	
	/**
	 * 运营广告表
	 */
	private void createNoticeTable(SQLiteDatabase db) {
		// activitiesId aliases the rowid in the same way, and the varchar columns get TEXT
		// affinity.
		String sql = "CREATE TABLE IF NOT EXISTS " + TB_NAME_NOTICE + "(" +
				"activitiesId integer primary key," +
				"activitiesType integer," +
				"activitiesName varchar," +
				"activitiesImgUrl varchar," +
				"activitiesEventUrl varchar," +
				"activitiesTitle varchar,"+
				"activitiesContent varchar,"+
                "activitiesShowTimes integer)";
		db.execSQL(sql);
	}

}
