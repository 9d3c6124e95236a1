/*
 * Wraps one payload whose meaning depends on an integer type code, and implements many unrelated
 * callback interfaces over it. Each method casts the payload to the one class it expects.
 * Notification getters read a Bundle, with a fallback from "gcm.n." keys to "gcm.notification."
 * keys. The database methods work through a CasinoDatabaseHelper held by the shared instance from
 * getInstance: the query methods return rows whose send_result is 'N', and the matching mark
 * methods set the same rows to 'Y'. Further methods read bytes from an InputStream, measure list
 * children, drive a NestedScrollView or a DrawerLayout, and build loaders and fetchers.
 */
package app.belsator.data

import android.content.ClipData
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import collector.ContextCheckedCollector
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.k_2
import com.galnerex.casino.android.BaseApplication
import com.galnerex.belsator.predictor.ui.home.TableFragment
import compat.ContentInfoSource
import compat.ViewCommand
import config.ConfigSource
import config.ConfigStore
import crypto.CipherUtils
import database.CursorUtils
import encode.Encoder
import factory.ObjectFactory
import flow.ValueCollector
import flow.ValueFlow
import app.betting.model.BetSlip
import app.compat.JsonCallback
import inject.InstanceSupplier
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.LocalUriLoader
import loader.UriFetcherFactory
import app.betting.BettingRecord
import app.betting.DiceResult
import app.betting.RecordHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import platform.AppContextService
import platform.ContextProvider
import provide.ValueProvider
import recycler.ChildBoundsCallback
import recycler.ListLayoutManager
import recycler.ListLayoutParams
import registry.EncoderEntry
import result.ConnectionResult
import scroll.FlingTarget
import service.ConnectionFailedListener
import service.ConnectionResultListener
import service.EditTextWrapper
import service.ServiceClient
import source.InstanceSource
import app.casino.CasinoDatabaseHelper
import app.casino.ServiceHolder
import store.DataStore
import stream.ByteReader
import stream.EndOfStreamException
import prefs.AppPrefs
import widget.ConfigComponents
import widget.ConfigComponentsHost
import widget.EditTextHost
import work.TaskRunner

class DataWrapper : JsonCallback, ChildBoundsCallback, InstanceSupplier, ContentInfoSource, ViewCommand,
    ObjectFactory, ValueProvider, ConnectionResultListener, LoaderFactory, AssetFetcherFactory, UriFetcherFactory,
    ByteReader, ValueFlow, FlingTarget, EditTextHost, ConfigComponentsHost {
    /**
     * Fixed at construction. Only the constructors, createFactory, get and toString branch on it.
     * Other methods cast payload directly, so calling one whose cast does not fit the current
     * payload throws ClassCastException.
     */
    @JvmField
    val type: Int
    /**
     * Mutable so that getInstance can install the database helper after construction. Every method
     * except the constructors reads it through its own cast.
     */
    @JvmField
    var payload: Any?

    constructor(type: Int, payload: Any?) {
        this.type = type
        this.payload = payload
    }

    // Some variants start with their own empty container as payload.
    constructor(type: Int) {
        this.type = type
        // Types 15, 21 and 29 start with a fresh empty container, and findRegisteredHandler walks
        // the list from type 29. Every other code leaves payload null, including the 0 used by
        // getInstance.
        when (type) {
            15 -> payload = AtomicInteger(0)
            21 -> payload = HashMap<Any, Any>()
            29 -> payload = ArrayList<Any>()
            else -> payload = null
        }
    }

    /**
     * Type 1 holds a new Bundle built from the given one, so keys the caller later adds to or
     * removes from its own bundle do not reach the notification getters. A null argument throws
     * NullPointerException with the message "data".
     */
    constructor(bundle: Bundle?) {
        type = 1
        if (bundle == null) {
            throw NullPointerException("data")
        }
        payload = Bundle(bundle)
    }

    /**
     * Type 27 keeps an EditTextWrapper around the field, not the EditText itself.
     */
    constructor(editText: EditText) {
        type = 27
        payload = EditTextWrapper(editText)
    }

    /**
     * Type 22 stores the suspend block that collectWithContext later runs against a wrapped
     * collector.
     */
    constructor(block: suspend (ValueCollector) -> Unit) {
        type = 22
        payload = block
    }

    /**
     * Type 8 is the only variant whose payload fits the ContentInfo accessors and the custom
     * toString.
     */
    constructor(contentInfo: ContentInfo) {
        type = 8
        payload = contentInfo
    }

    /**
     * Type 17 builds an AssetLoader from an AssetManager payload and passes this wrapper as its
     * third argument. Type 18 builds one from a Resources payload and a Uri-to-AssetFileDescriptor
     * loader taken from the registry. Any other type gets a LocalUriLoader that uses this wrapper,
     * whose buildFetcher needs a ContentResolver payload.
     */
    override fun createFactory(registry: LoaderRegistry): Loader {
        when (type) {
            17 -> return AssetLoader(payload as AssetManager, 0, this)
            18 -> return AssetLoader(payload as Resources, registry.build(Uri::class.java, AssetFileDescriptor::class.java))
            else -> return LocalUriLoader(this)
        }
    }

    /**
     * True when the value is exactly "1" or any casing of "true". A missing key gives false,
     * because parseBoolean treats null as false.
     */
    fun getBoolean(key: String): Boolean {
        val strValue: String? = getValue(key)
        return ("1" == strValue) || java.lang.Boolean.parseBoolean(strValue)
    }

    /**
     * Returns null for a missing or empty value, and also when parsing fails, in which case it
     * logs the key without its "gcm.n." prefix. For example, "42" gives 42 and "4x" gives null
     * plus a warning.
     */
    fun getInteger(key: String): Int? {
        val value: String? = getValue(key)
        var intValue: Int? = null
        if (!TextUtils.isEmpty(value)) {
            try {
                intValue = Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + value + ") into an int")
            }
        }
        return intValue
    }

    /**
     * Returns null both when the value is missing or empty and when it is not a JSON array. Only
     * the second case is logged. The lookup goes through getValue, so the legacy-prefix fallback
     * applies here too.
     */
    fun getJsonArray(key: String): JSONArray? {
        val jsonStr: String? = getValue(key)
        var json: JSONArray? = null
        if (TextUtils.isEmpty(jsonStr)) {
            return json
        }
        try {
            json = JSONArray(jsonStr)
        } catch (e: JSONException) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + jsonStr + ", falling back to default")
        }
        return json
    }

    /**
     * Expects a three-element array of a colour string and two integers. ["#FF0000", 100, 200]
     * becomes [Color.RED, 100, 200]. Any failure, including a colour string parseColor cannot
     * read, is logged and yields null, never a partly filled array.
     */
    fun getLightSettings(): IntArray? {
        val lightSettingsJSONArray = getJsonArray("gcm.n.light_settings")
        var lightSettings: IntArray? = null
        if (lightSettingsJSONArray == null) {
            return lightSettings
        }
        val lightSettingsInts = IntArray(3)
        try {
            // The length is checked before any element is read, so a two- or four-element array is
            // rejected as a whole.
            if (lightSettingsJSONArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val lightArgb = lightSettingsJSONArray.optString(0)
            val lightArgbColor = Color.parseColor(lightArgb)

            // A colour that parses to Color.BLACK is sent through the same
            // IllegalArgumentException path that catches unreadable colour strings.
            if (lightArgbColor == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettingsInts[0] = lightArgbColor
            // optInt yields 0 for a missing or non-numeric entry, so these two slots never throw.
            lightSettingsInts[1] = lightSettingsJSONArray.optInt(1)
            lightSettingsInts[2] = lightSettingsJSONArray.optInt(2)
            lightSettings = lightSettingsInts
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: $lightSettingsJSONArray. Skipping setting LightSettings")
        } catch (e: IllegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + lightSettingsJSONArray + ". " + e.message + ". Skipping setting LightSettings")
        }
        return lightSettings
    }

    /**
     * Reads "<prefix>_loc_args" as a JSON array and turns every element into its string form, so
     * [3, "x"] becomes ["3", "x"]. Null means the key is absent or malformed, and
     * getLocalizedString then formats without arguments.
     */
    fun getLocArgs(prefix: String): Array<out Any?>? {
        val locArgsJsonArray = getJsonArray(prefix + "_loc_args")
        if (locArgsJsonArray == null) {
            return null
        }

        val locArgs = arrayOfNulls<String>(locArgsJsonArray.length())
        for (index in locArgs.indices) {
            locArgs[index] = locArgsJsonArray.optString(index)
        }
        return locArgs
    }

    /**
     * Returns the resource name under "<prefix>_loc_key", which getLocalizedString resolves
     * against the app's string resources.
     */
    fun getLocKey(prefix: String): String? {
        return getValue(prefix + "_loc_key")
    }

    /**
     * Same parse-or-null pattern as getInteger, but for the long stored under the event-time key.
     * An unparseable value is logged and gives null.
     */
    fun getEventTime(): Long? {
        val value: String? = getValue("gcm.n.event_time")
        var longValue: Long? = null
        if (!TextUtils.isEmpty(value)) {
            try {
                longValue = java.lang.Long.parseLong(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + value + ") into a long")
            }
        }
        return longValue
    }

    /**
     * Resolves text in three steps. A non-empty value stored directly under the prefix wins.
     * Otherwise "<prefix>_loc_key" names a string resource, which is formatted with
     * "<prefix>_loc_args" when present. For "gcm.n.title" it reads that key, then
     * "gcm.n.title_loc_key" and "gcm.n.title_loc_args", each with the legacy fallback. Null tells
     * the caller to use its own default.
     */
    fun getLocalizedString(resources: Resources, packageName: String, prefix: String): String? {
        val directString = getValue(prefix)
        if (!TextUtils.isEmpty(directString)) {
            return directString
        }

        val locKey = getLocKey(prefix)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }

        // getIdentifier returns 0 when the package has no string resource by that name, and that
        // is treated as missing, not as an error.
        val resourceId = resources.getIdentifier(locKey, "string", packageName)
        if (resourceId == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(prefix + "_loc_key") + " resource not found: " + prefix + " Default value will be used.")
            return null
        }

        val locArgs = getLocArgs(prefix)
        if (locArgs == null) {
            return resources.getString(resourceId)
        }

        // Each argument is a String, so the resource's format specifiers must accept strings. Too
        // few arguments for the format is logged and gives null.
        try {
            return resources.getString(resourceId, *locArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripNotificationPrefix(prefix) + ": " + Arrays.toString(locArgs) + " Default value will be used.",
                e
            )
            return null
        }
    }

    // Falls back to the legacy "gcm.notification." prefix when the short key is absent.
    fun getValue(key: String): String? {
        var key = key
        val bundle = payload as Bundle
        // Only a missing short key triggers the fallback. For "gcm.n.title", when only
        // "gcm.notification.title" is present, the lookup switches to it. When neither key exists
        // the original key stays and getString returns null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val altKey = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(altKey)) {
                key = altKey
            }
        }
        return bundle.getString(key)
    }

    /**
     * Needs at least two entries. ["0", "300", "200"] becomes [0, 300, 200], while a single-entry
     * array is rejected and logged. optLong turns non-numeric entries into 0 rather than failing.
     */
    fun getVibrateTimings(): LongArray? {
        val vibrateTimingsJSONArray = getJsonArray("gcm.n.vibrate_timings")
        if (vibrateTimingsJSONArray == null) {
            return null
        }
        try {
            if (vibrateTimingsJSONArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val vibrateTimings = LongArray(vibrateTimingsJSONArray.length())
            for (index in vibrateTimings.indices) {
                vibrateTimings[index] = vibrateTimingsJSONArray.optLong(index)
            }
            return vibrateTimings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimingsJSONArray + ". Skipping setting vibrateTimings.")
            return null
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimingsJSONArray + ". Skipping setting vibrateTimings.")
            return null
        }
    }

    /**
     * Stores a new game row with send_result 'N', so queryPendingTableGames will pick it up. The
     * BetSlip's timestamp goes into start_time and its startTime into the table-id column, the
     * same mapping queryPendingTableGames reads back. Returns the new row id, or -1 when
     * SQLiteDatabase.insert fails.
     */
    fun insertTableGame(bettingTableGame: BetSlip): Long {
        val db = (payload as CasinoDatabaseHelper).writableDatabase

        val values = ContentValues()
        values.put("start_time", bettingTableGame.timestamp)
        values.put("belsator_table_id", bettingTableGame.startTime)
        values.put("send_result", "N")

        return db.insert("belsator_table_game", null, values)
    }

    fun queryTableNumbers(tableGameId: Long): ArrayList<Any?> {
        val game_numbers: ArrayList<Any?> = ArrayList()
        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).readableDatabase
        var cursor: Cursor? = null

        // Rows are ordered by _id ascending, so the list is in insertion order. The id is put
        // straight into the SQL text, and an unmatched id yields an empty list.
        val query = "SELECT * FROM belsator_table_number WHERE table_game_id = " + tableGameId + " order by _id asc  "

        cursor = db.rawQuery(query, null)

        while (cursor.moveToNext()) {
            val newNumber = DiceResult()

            newNumber.matchId = CursorUtils.getLong(cursor, "_id")
            newNumber.ticket = cursor.getString(cursor.getColumnIndex("input_date"))
            newNumber.startTime = CursorUtils.getLong(cursor, "table_game_id")
            newNumber.sum = cursor.getString(cursor.getColumnIndex("value"))
            newNumber.dice1 = cursor.getString(cursor.getColumnIndex("no1"))
            newNumber.dice2 = cursor.getString(cursor.getColumnIndex("no2"))
            newNumber.dice3 = cursor.getString(cursor.getColumnIndex("no3"))
            // The big, small, odd and even columns are read as longs into openTime, smallValue,
            // closeTime and settleTime respectively.
            newNumber.openTime = CursorUtils.getLong(cursor, "big")
            newNumber.smallValue = CursorUtils.getLong(cursor, "small")
            newNumber.closeTime = CursorUtils.getLong(cursor, "odd")
            newNumber.settleTime = CursorUtils.getLong(cursor, "even")

            game_numbers.add(newNumber)
        }

        cursor.close()

        return game_numbers
    }

    /**
     * Only the first matching row is used, and null means no casino row has that _id. The cursor
     * is closed on both paths before returning.
     */
    fun queryCasino(id: Long): BettingRecord? {
        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).readableDatabase
        var query = ""
        query += "SELECT * FROM casino a"
        query += " WHERE _id = " + id

        var record: BettingRecord? = null
        var cursor: Cursor? = null

        cursor = db.rawQuery(query, null)

        if (cursor.moveToNext()) {
            record = BettingRecord()
            record.gameId = CursorUtils.getLong(cursor, "_id")
            record.name = cursor.getString(cursor.getColumnIndex("name"))
            record.result = cursor.getString(cursor.getColumnIndex("input_date"))
            record.timestamp = CursorUtils.getLong(cursor, "location_id")
            record.status = cursor.getString(cursor.getColumnIndex("location_name"))
            record.rawJson = cursor.getString(cursor.getColumnIndex("setting"))
        }

        cursor.close()

        return record
    }

    /**
     * Keeps only keys that start with "google.c.a." plus "from". A bundle holding "google.c.a.e",
     * "from" and "gcm.n.title" comes back with just the first two.
     */
    fun getAnalyticsBundle(): Bundle {
        val data = payload as Bundle
        val bundle = Bundle(data)
        // Keys are read from the original bundle while removals happen on the copy, so the loop
        // never modifies the set it is iterating.
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * The child's animation is cleared before it is detached. An index with no child skips that
     * step, and removeViewAt is still called.
     */
    fun removeViewAt(index: Int) {
        val recyclerView: ViewGroup = payload as RecyclerView
        val childAt = recyclerView.getChildAt(index)
        if (childAt != null) {
            RecyclerView.M(childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * Rows come back ordered by name. Each BettingRecord carries _id in gameId, input_date in
     * result, location_id in timestamp and setting in rawJson.
     */
    fun queryPendingCasinos(): ArrayList<BettingRecord?> {
        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).readableDatabase
        var cursor: Cursor? = null

        // Only casinos still marked 'N' are returned. markCasinoSent switches a row to 'Y'.
        // location_name is not read here, so status stays unset.
        val query = "SELECT * FROM casino a  where a.send_result = 'N' order by name asc  "

        cursor = db.rawQuery(query, null)
        val casinos: ArrayList<BettingRecord?> = ArrayList()

        while (cursor.moveToNext()) {
            val record = BettingRecord()
            record.gameId = CursorUtils.getLong(cursor, "_id")
            record.name = cursor.getString(cursor.getColumnIndex("name"))
            record.result = cursor.getString(cursor.getColumnIndex("input_date"))
            record.timestamp = CursorUtils.getLong(cursor, "location_id")
            record.rawJson = cursor.getString(cursor.getColumnIndex("setting"))

            casinos.add(record)
        }

        cursor.close()

        return casinos
    }

    /**
     * Unlike queryPendingCasinos, this ignores send_result and also fills status from
     * location_name. It returns every casino row with that location_id, ordered by name.
     */
    fun queryCasinosByLocation(locationId: Long): ArrayList<BettingRecord?> {
        var cursor: Cursor? = null
        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).readableDatabase

        val query = "SELECT * FROM casino a WHERE location_id = " + locationId + " order by name asc  "

        cursor = db.rawQuery(query, null)
        val casinos: ArrayList<BettingRecord?> = ArrayList()

        while (cursor.moveToNext()) {
            val record = BettingRecord()
            record.gameId = CursorUtils.getLong(cursor, "_id")
            record.name = cursor.getString(cursor.getColumnIndex("name"))
            record.result = cursor.getString(cursor.getColumnIndex("input_date"))
            record.timestamp = CursorUtils.getLong(cursor, "location_id")
            record.status = cursor.getString(cursor.getColumnIndex("location_name"))
            record.rawJson = cursor.getString(cursor.getColumnIndex("setting"))

            casinos.add(record)
        }

        cursor.close()

        return casinos
    }

    /**
     * Joins each unsent table to its casino. Every RecordHolder gets a new BettingRecord holding
     * only the casino's location_id and name. markTableSent later matches rows on the id set here.
     */
    fun queryPendingTables(): ArrayList<RecordHolder?> {
        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).readableDatabase
        var cursor: Cursor? = null

        var query = "SELECT a.*, b.location_id, b.name casino_name"
        query += " FROM "
        query += "belsator_table a, "
        query += "casino b "
        query += " WHERE a.casino_id = b._id"
        query += " AND a.send_result = 'N'"
        query += " order by _id asc  "

        cursor = db.rawQuery(query, null)
        val tables: ArrayList<RecordHolder?> = ArrayList()

        while (cursor.moveToNext()) {
            val table = RecordHolder()
            val casino = BettingRecord()

            table.id = CursorUtils.getLong(cursor, "_id")
            table.label = cursor.getString(cursor.getColumnIndex("name"))
            cursor.getString(cursor.getColumnIndex("type"))
            cursor.getString(cursor.getColumnIndex("count_zero"))

            table.tag = cursor.getString(cursor.getColumnIndex("input_date"))
            cursor.getLong(cursor.getColumnIndex("casino_id"))

            casino.timestamp = cursor.getLong(cursor.getColumnIndex("location_id"))
            casino.name = cursor.getString(cursor.getColumnIndex("casino_name"))

            table.record = casino

            tables.add(table)
        }

        cursor.close()

        return tables
    }

    /**
     * Joins each unsent game to its table and casino. Every BetSlip receives a fresh RecordHolder
     * and BettingRecord, with no sharing between rows, even when two games belong to the same
     * table. The query sets no ORDER BY.
     */
    fun queryPendingTableGames(): ArrayList<BetSlip?> {
        val bettingTableGames: ArrayList<BetSlip?> = ArrayList()
        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).readableDatabase
        var cursor: Cursor? = null

        var query = "SELECT a.*, b.name table_name, c.name casino_name, c.location_id "
        query += " FROM "
        query += "belsator_table_game a, "
        query += "belsator_table b, "
        query += "casino c "
        query += " WHERE a.belsator_table_id = b._id"
        query += " and b.casino_id = c._id"
        query += " and a.send_result = 'N' "

        cursor = db.rawQuery(query, null)

        while (cursor.moveToNext()) {
            val game = BetSlip()
            val table = RecordHolder()
            // The object chain is game.decoration, then table.record, and it is built before the
            // fields are filled, so every returned game has both links set.
            game.decoration = table

            val casino = BettingRecord()
            table.record = casino

            // The game row's _id goes into endTime. markTableGameSent matches on this field.
            game.endTime = CursorUtils.getLong(cursor, "_id")
            game.timestamp = cursor.getString(cursor.getColumnIndex("start_time"))
            game.startTime = CursorUtils.getLong(cursor, "belsator_table_id")
            game.bettingConfig = cursor.getString(cursor.getColumnIndex("setting"))

            table.label = cursor.getString(cursor.getColumnIndex("table_name"))

            casino.timestamp = CursorUtils.getLong(cursor, "location_id")
            casino.name = cursor.getString(cursor.getColumnIndex("casino_name"))

            bettingTableGames.add(game)
        }

        cursor.close()

        return bettingTableGames
    }

    /**
     * Returns up to 80 unsent number rows, newest first by _id. Each row gets its own BetSlip,
     * RecordHolder and BettingRecord chain, filled from the joined game, table and casino.
     */
    fun queryRecentNumbers(): ArrayList<DiceResult?> {
        // The cutoff is the current time minus 55,000 ms (40,000 + 15,000). The query keeps only
        // rows whose input_date sorts before that text, so numbers from the last 55 seconds stay
        // out of the result.
        val nowTimestamp = AppPrefs.formatDateTime(System.currentTimeMillis() - 40000 - 15000)

        val numbers: ArrayList<DiceResult?> = ArrayList()
        var cursor: Cursor? = null
        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).readableDatabase

        var query = "SELECT a.*, d.start_time, b.name table_name, c.name casino_name, c.location_id location_id "
        query += " FROM "
        query += "belsator_table_number a, "
        query += "belsator_table b, "
        query += "casino c, "
        query += "belsator_table_game d "
        query += " WHERE a.table_game_id = d._id"
        query += " AND b.casino_id = c._id"
        query += " AND a.send_result = 'N'"
        query += " AND a.input_date < '" + nowTimestamp + "' "
        query += " AND d.belsator_table_id = b._id"
        // "limit 0, 80" skips no rows and caps the result at 80, taken from the highest _id
        // downwards.
        query += " order by a._id desc limit 0, 80"

        cursor = db.rawQuery(query, null)

        while (cursor.moveToNext()) {
            val result = DiceResult()
            val game = BetSlip()
            val table = RecordHolder()
            val casino = BettingRecord()
            table.record = casino
            game.decoration = table
            result.betSlip = game

            game.timestamp = cursor.getString(cursor.getColumnIndex("start_time"))
            table.label = cursor.getString(cursor.getColumnIndex("table_name"))

            casino.timestamp = CursorUtils.getLong(cursor, "location_id")
            casino.name = cursor.getString(cursor.getColumnIndex("casino_name"))

            result.matchId = CursorUtils.getLong(cursor, "_id")
            result.ticket = cursor.getString(cursor.getColumnIndex("input_date"))
            result.startTime = CursorUtils.getLong(cursor, "table_game_id")
            result.sum = cursor.getString(cursor.getColumnIndex("value"))
            result.dice1 = cursor.getString(cursor.getColumnIndex("no1"))
            result.dice2 = cursor.getString(cursor.getColumnIndex("no2"))
            result.dice3 = cursor.getString(cursor.getColumnIndex("no3"))
            result.openTime = CursorUtils.getLong(cursor, "big")
            result.smallValue = CursorUtils.getLong(cursor, "small")
            result.closeTime = CursorUtils.getLong(cursor, "odd")
            result.settleTime = CursorUtils.getLong(cursor, "even")

            numbers.add(result)
        }

        cursor.close()

        return numbers
    }

    /**
     * Marks one casino row as sent so queryPendingCasinos stops returning it. The row is chosen by
     * gameId, which holds the casino's _id, and an unknown id updates nothing.
     */
    fun markCasinoSent(betting: BettingRecord) {
        val values = ContentValues()
        values.put("send_result", "Y")

        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).writableDatabase

        db.update(
            "casino",
            values,
            "_id = " + betting.gameId,
            null
        )
    }

    /**
     * Writes rawJson back into the setting column of the row with this gameId and leaves
     * send_result as it was.
     */
    fun updateCasinoSetting(betting: BettingRecord) {
        val values = ContentValues()
        values.put("setting", betting.rawJson)

        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).writableDatabase

        db.update(
            "casino",
            values,
            "_id = " + betting.gameId,
            null
        )
    }

    /**
     * Marks a table row sent by the id that queryPendingTables copied from its _id.
     */
    fun markTableSent(result: RecordHolder) {
        val values = ContentValues()
        values.put("send_result", "Y")

        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).writableDatabase

        db.update(
            "belsator_table",
            values,
            "_id = " + result.id,
            null
        )
    }

    /**
     * Builds a new AppContextService from the context exposed by the ServiceHolder's target, which
     * must be a ContextProvider.
     */
    override fun createInstance(): Any {
        val context: Context = ((payload as ServiceHolder).target as ContextProvider).context
        return AppContextService(context)
    }

    /**
     * Counterpart to queryPendingTableGames. Once this runs, the game no longer appears in that
     * query.
     */
    fun markTableGameSent(game: BetSlip) {
        val values = ContentValues()
        values.put("send_result", "Y")

        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).writableDatabase

        // endTime carries the game row's _id, as set in queryPendingTableGames.
        db.update(
            "belsator_table_game",
            values,
            "_id = " + game.endTime,
            null
        )
    }

    override fun getClip2(): ClipData {
        return (payload as ContentInfo).clip
    }

    /**
     * Marks a number row sent. matchId holds that row's _id as read by queryTableNumbers and
     * queryRecentNumbers, so it also drops out of queryRecentNumbers.
     */
    fun markNumberSent(result: DiceResult) {
        val values = ContentValues()
        values.put("send_result", "Y")

        val db: SQLiteDatabase = (payload as CasinoDatabaseHelper).writableDatabase

        db.update(
            "belsator_table_number",
            values,
            "_id = " + result.matchId,
            null
        )
    }

    /**
     * Returns true only when both checks on the view pass, after making the drawer call on it.
     * Otherwise it does nothing and returns false.
     */
    override fun getBehavior(view: View): Boolean {
        val drawerLayout: DrawerLayout = payload as DrawerLayout
        if (DrawerLayout.k(view) && drawerLayout.f(view) != 2) {
            drawerLayout.b(view, true)
            return true
        } else {
            return false
        }
    }

    /**
     * A positive resultCode means two encrypted fields are present. Each is decrypted with
     * CipherUtils.key, parsed as a JSON array and turned into a String array. Any exception on the
     * way, including a failed decrypt or a payload that is not a TableFragment, abandons the
     * update silently.
     */
    override fun onResponse(response: JSONObject) {
        try {
            val resultCode = response.getInt("resultCode")
            if (resultCode > 0) {
                val bigSmallJson = CipherUtils.decrypt(response.getString("valuesBS"), CipherUtils.key)
                val bigSmallArray = JSONArray(bigSmallJson)
                val evenOddJson = CipherUtils.decrypt(response.getString("valuesEO"), CipherUtils.key)
                val evenOddArray = JSONArray(evenOddJson)
                val bigSmallValues = arrayOfNulls<String>(bigSmallArray.length())
                for (index in 0 until bigSmallArray.length()) {
                    bigSmallValues[index] = bigSmallArray.optString(index)
                }
                val evenOddValues = arrayOfNulls<String>(evenOddArray.length())
                for (index in 0 until evenOddArray.length()) {
                    evenOddValues[index] = evenOddArray.optString(index)
                }
                // Both arrays and the resultCode go to the fragment together. A response with zero
                // or a negative code never reaches it.
                TableFragment.updateRoundResults(payload as TableFragment, bigSmallValues, evenOddValues, resultCode)
            }
        } catch (e: Exception) {
            // Responses that cannot be parsed or decrypted are ignored.
        }
    }

    override fun onFinish() {}

    /**
     * An error code of 0 counts as success and requests the remote service with the client's own
     * scopes. Any other code is forwarded to the failure listener, and is dropped when no listener
     * is set.
     */
    override fun dispatchEvent(result: ConnectionResult) {
        val client: ServiceClient = payload as ServiceClient
        if (result.errorCode == 0) {
            client.getRemoteService(null, client.getScopes())
            return
        }

        val listener: ConnectionFailedListener? = client.connectionFailedListener
        if (listener != null) {
            listener.onConnectionFailed(result)
        }
    }

    /**
     * The stored block receives a ContextCheckedCollector bound to the caller's coroutine context,
     * not the raw collector. The finally block releases it whether the block finishes or throws.
     */
    override suspend fun collectWithContext(collector: ValueCollector) {
        val safeCollector = ContextCheckedCollector(collector, coroutineContext)
        try {
            (payload as suspend (ValueCollector) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Type 7 hands back the payload unchanged. Every other type treats the payload as an
     * InstanceSource of a Context and returns that context's package name, throwing
     * NullPointerException if it is null.
     */
    override fun get(): Any? {
        when (type) {
            7 -> {
                return payload
            }
            else -> {
                val packageName = ((payload as InstanceSource).get() as Context).packageName
                if (packageName == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                return packageName
            }
        }
    }

    /**
     * Returns one unsigned byte as 0..255 and throws EndOfStreamException at the end of the
     * stream, never -1.
     */
    @Throws(IOException::class)
    override fun readUInt8(): Short {
        val read = (payload as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    /**
     * The right edge of the usable area, equal to the manager's width minus its right padding:
     * 1080 wide with 16 padding gives 1064.
     */
    override fun getParentEnd(): Int {
        val manager = payload as ListLayoutManager
        return manager.width - manager.getPaddingRight()
    }

    /**
     * Builds the fetcher from the ContentResolver payload. LocalUriLoader receives this wrapper
     * from createFactory, so the wrapper must hold a ContentResolver when a fetcher is built.
     */
    override fun buildFetcher(uri: Uri): DataFetcher<*> {
        return a_2(payload as ContentResolver, uri, 0)
    }

    /**
     * The child's outer left edge, which includes its decoration inset and left margin. left 100,
     * inset 4 and margin 8 give 88.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        return view.left - (view.layoutParams as ListLayoutParams).decorInsets.left - layoutParams.leftMargin
    }

    /**
     * Casts the seven parts of the ConfigComponents payload and passes them in this order. A part
     * of the wrong type throws ClassCastException here.
     */
    override fun getConfigStore(): Any {
        val materialButton: ConfigComponents = payload as ConfigComponents
        return ConfigStore(
            materialButton.firstStore as DataStore,
            materialButton.secondStore as DataStore,
            materialButton.thirdStore as DataStore,
            materialButton.fourthStore as DataStore,
            materialButton.firstSource as ConfigSource,
            materialButton.secondSource as ConfigSource,
            materialButton.taskRunner as TaskRunner
        )
    }

    /**
     * Ignores the payload and builds the fetcher only from the given manager and path.
     */
    override fun buildAssetFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        return k_2(manager, path, 0)
    }

    /**
     * A zero distance returns false with no effect. Otherwise any running scroll is aborted first
     * and the distance is passed on truncated toward zero, so 12.7 becomes 12.
     */
    override fun scrollByFlingDistance(f: Float): Boolean {
        if (f == 0f) return false
        abortScroll()
        val nestedScrollView: NestedScrollView = payload as NestedScrollView
        nestedScrollView.j(f.toInt())
        return true
    }

    /**
     * Big-endian: the first byte read is the high byte, so 0x01 then 0x02 gives 258. Either read
     * can throw EndOfStreamException.
     */
    @Throws(IOException::class)
    override fun readUInt16(): Int {
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    override fun getFlags(): Int {
        return (payload as ContentInfo).flags
    }

    /**
     * Keeps reading until byteCount bytes are in the buffer or the stream ends, and returns the
     * count, which may be short. If the stream yields 4 bytes and then ends, a request for 10
     * returns 4. Only an end reached before any byte throws, and a byteCount of 0 returns 0
     * without reading.
     */
    @Throws(IOException::class)
    override fun read(byteCount: Int, buffer: ByteArray): Int {
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = (payload as InputStream).read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        // Throws only when nothing was read and the last call hit the end, so partial data is
        // still returned.
        if (total == 0 && lastRead == -1) {
            throw EndOfStreamException()
        }
        return total
    }

    override fun getWrapped(): ContentInfo {
        return payload as ContentInfo
    }

    // Falls back to single-byte reads when the stream's skip makes no progress.
    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        val stream = payload as InputStream
        // A negative request skips nothing and returns 0.
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            // When skip makes no progress, a single read tells a stalled stream apart from its
            // end. A request of 100 on a stream with 30 bytes left returns 30.
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return total - remaining
    }

    override fun getChildAt(i: Int): View? {
        return (payload as ListLayoutManager).getChildAt(i)
    }

    /**
     * Only type 8 prints its ContentInfo. Every other type uses the default Object text.
     */
    override fun toString(): String {
        when (type) {
            8 -> return "ContentInfoCompat{" + (payload as ContentInfo) + "}"
            else -> return super.toString()
        }
    }

    override fun getChildCount(): Int {
        return (payload as ListLayoutManager).getPaddingLeft()
    }

    override fun getSource(): Int {
        return (payload as ContentInfo).source
    }

    /**
     * The child's outer right edge: right plus its decoration inset and right margin, mirroring
     * getChildStart.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        return view.right + (view.layoutParams as ListLayoutParams).decorInsets.right + layoutParams.rightMargin
    }

    /**
     * Returns the scroll view's vertical scroll factor with its sign flipped.
     */
    override fun getX(): Float {
        return -(payload as NestedScrollView).getVerticalScrollFactorCompat()
    }

    /**
     * scrollByFlingDistance calls this before starting its own fling.
     */
    override fun abortScroll() {
        (payload as NestedScrollView).r.abortAnimation()
    }

    /**
     * Walks the list in registration order and returns the first encoder whose dataClass is the
     * given class or one of its supertypes. Earlier, broader entries therefore win over later,
     * narrower ones, and null means no entry matches. The lock is this wrapper.
     */
    fun findRegisteredHandler(supernodeClass: Class<*>): Encoder? {
        synchronized(this) {
            val n = (payload as ArrayList<*>).size
            for (i in 0 until n) {
                val orderedHandler = (payload as ArrayList<*>)[i] as EncoderEntry
                if (orderedHandler.dataClass.isAssignableFrom(supernodeClass)) {
                    return orderedHandler.encoder
                }
            }
            return null
        }
    }

    companion object {
        @JvmField
        var sharedInstance: DataWrapper? = null

        /**
         * Creates the shared wrapper once, under the class lock, so concurrent first calls build
         * only one database helper. Every later call returns the same instance.
         */
        @JvmStatic
        fun getInstance(): DataWrapper {
            synchronized(DataWrapper::class.java) {
                if (sharedInstance == null) {
                    val wrapper = DataWrapper(0)
                    // DataWrapper(0) always starts with a null payload, so the first call always
                    // installs a new CasinoDatabaseHelper for "belsator.db".
                    if ((wrapper.payload as CasinoDatabaseHelper?) == null) {
                        wrapper.payload = CasinoDatabaseHelper(BaseApplication.instance.applicationContext, "belsator.db", null, 2, 1)
                    }
                    sharedInstance = wrapper
                }
                return sharedInstance!!
            }
        }

        /**
         * True when either the short key or its "gcm.notification." form holds exactly "1". Any
         * other value, or a missing key, gives false.
         */
        @JvmStatic
        fun isNotificationEnabled(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e")
                    || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * Removes only the six-character "gcm.n." prefix for log messages: "gcm.n.title" becomes
         * "title". Legacy "gcm.notification." keys come back unchanged.
         */
        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }
    }
}
