/*
 * Runs one background job per thread, chosen by the constructor: either a GET ping to a fixed ad
 * endpoint built from a parameter map, or an upload of pending sic bo records held by a
 * DataWrapper. The upload builds an XML document from four pending lists, encodes it, and POSTs it
 * as a form field. It then reads a JSON reply and, through the four apply methods, marks each
 * record the server accepted as sent. Anything not accepted stays pending in the DataWrapper for a
 * later run.
 */
package app.belsator.sync;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.betting.BettingRecord;
import app.betting.DiceResult;
import app.betting.RecordHolder;
import app.betting.model.BetSlip;
import app.casino.ServiceHolder;
import app.compat.CompatUtils;
import app.network.ApiRequest;
import app.main.AppConfig;
import app.belsator.data.DataWrapper;

public final class BelsatorSyncThread extends Thread {
	// 0: ping an ad URL with the given parameters, 1: upload pending sic bo data
	public final int mode;
	/**
	 * Holds the HashMap of query parameters in mode 0 and the DataWrapper in mode 1; run and the
	 * apply methods cast it without checking.
	 */
	public Object payload;

	public BelsatorSyncThread(HashMap<String, String> analyticsParams) {
		this.mode = 0;
		this.payload = analyticsParams;
	}

	/**
	 * Leaves payload null, so a DataWrapper must be put in payload before start(); uploadBelsatorData
	 * and the apply methods cast it.
	 */
	public BelsatorSyncThread() {
		this.mode = 1;
	}

	public final void run() {
		// Any mode other than 0 falls to the default branch and uploads.
		switch (this.mode) {
			case 0:
				HashMap map = (HashMap) payload;
				Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();

				// Each map entry becomes one query parameter; the values are cast to String, so
				// non-String values would throw ClassCastException outside the try block.
				for (String key : (Set<String>) map.keySet()) {
					builder.appendQueryParameter(key, (String) map.get(key));
				}

				String pingUrl = builder.build().toString();

				try {
					HttpURLConnection huc = (HttpURLConnection) (new URL(pingUrl)).openConnection();

					try {
						int responseCode = huc.getResponseCode();
						// Any status outside 200 to 299 is only logged; the response body is never
						// read.
						if (responseCode < 200 || responseCode >= 300) {
							// The capacity is the fixed message length plus the URL length, used
							// only to presize the builder.
							StringBuilder i = new StringBuilder(65 + String.valueOf(pingUrl).length());
							i.append("Received non-success response code ").append(responseCode).append(" from pinging URL: ").append(pingUrl);
							Log.w("HttpUrlPinger", i.toString());
						}
					} finally {
						huc.disconnect();
					}
				} catch (IndexOutOfBoundsException e) {
					String message = e.getMessage();
					StringBuilder i;
					i = new StringBuilder(32 + String.valueOf(pingUrl).length() + String.valueOf(message).length());
					i.append("Error while parsing ping URL: ").append(pingUrl).append(". ").append(message);
					Log.w("HttpUrlPinger", i.toString(), e);
				} catch (IOException e) {
					Throwable error;
					error = e;
					String message = error.getMessage();
					StringBuilder text = new StringBuilder(27 + String.valueOf(pingUrl).length() + String.valueOf(message).length());
					text.append("Error while pinging URL: ").append(pingUrl).append(". ").append(message);
					Log.w("HttpUrlPinger", text.toString(), error);
				} catch (RuntimeException e) {
					Throwable error;
					error = e;
					String message = error.getMessage();
					StringBuilder text = new StringBuilder(27 + String.valueOf(pingUrl).length() + String.valueOf(message).length());
					text.append("Error while pinging URL: ").append(pingUrl).append(". ").append(message);
					Log.w("HttpUrlPinger", text.toString(), error);
				}

				return;
			default:
				this.uploadBelsatorData();
		}

	}

	/**
	 * Builds the XML only after the online and email checks pass, and sends it only if at least
	 * one dice result is pending; the server reply decides which records leave the pending state.
	 */
	private void uploadBelsatorData() {
		DataWrapper dataWrapper = (DataWrapper) this.payload;
		// Nothing is uploaded unless CompatUtils.isOnline() returns true.
		if (CompatUtils.isOnline()) {
			String uploadUrl = AppConfig.mobileBaseUrl.concat("/upload");
			OutputStream os = null;
			HttpURLConnection connection = null;

			try {
				// A missing or blank email ends the upload before any pending data is queried.
				String email = ServiceHolder.getSettingOrDefault("email", null);
				if (email == null || email.trim().length() == 0) {
					return;
				}

				StringBuilder message = new StringBuilder("<com.galnerex.casino.pojo.BelsatorDataList> \n");
				message.append("<belsatorMember>");
				message.append("<email>").append(escapeXml(email)).append("</email>");
				message.append("</belsatorMember>");
				ArrayList<BettingRecord> pendingCasinos = dataWrapper.queryPendingCasinos();
				BettingRecord d;
				// Each section is written only when its list is non-empty, so the root element can
				// hold any subset of the four sections.
				if (pendingCasinos.size() > 0) {
					message.append("<casinos>");

					for (Object pendingCasino : pendingCasinos) {
						d = (BettingRecord) pendingCasino;
						message.append("<com.galnerex.casino.pojo.Casino>");
						// Tag names are kept as the server expects them even where the field names
						// differ; the reply for casinos is keyed by this same gameId value.
						message.append("<casinoSeq>").append(d.gameId).append("</casinoSeq>");
						message.append("<locationSeq>").append(d.timestamp).append("</locationSeq>");
						message.append("<name>").append(escapeXml(d.name)).append("</name>");
						message.append("<valueInputDate>").append(d.result).append("</valueInputDate>");
						if (d.rawJson != null) {
							message.append("<belsatorSetting>").append(d.rawJson).append("</belsatorSetting>");
						}

						message.append("</com.galnerex.casino.pojo.Casino>");
					}

					message.append("</casinos>");
				}

				ArrayList<RecordHolder> pendingTables = dataWrapper.queryPendingTables();
				RecordHolder i;
				if (pendingTables.size() > 0) {
					message.append("<belsatorTables>");

					for (Object pendingTable : pendingTables) {
						i = (RecordHolder) pendingTable;
						message.append("<com.galnerex.casino.pojo.BelsatorTable>");
						// Tables are keyed in the reply by id.
						message.append("<tableSeq>").append(i.id).append("</tableSeq>");
						message.append("<name>").append(escapeXml(i.label)).append("</name>");
						message.append("<valueInputDate>").append(i.tag).append("</valueInputDate>");
						message.append("<casino>");
						message.append("<locationSeq>").append(i.getRecord().timestamp).append("</locationSeq>");
						message.append("<name>").append(escapeXml(i.getRecord().name)).append("</name>");
						message.append("</casino>");
						message.append("</com.galnerex.casino.pojo.BelsatorTable>");
					}

					message.append("</belsatorTables>");
				}

				ArrayList<BetSlip> pendingTableGames = dataWrapper.queryPendingTableGames();
				BetSlip g;
				if (pendingTableGames.size() > 0) {
					message.append("<belsatorTableGames>");

					for (Object pendingTableGame : pendingTableGames) {
						g = (BetSlip) pendingTableGame;
						message.append("<com.galnerex.casino.pojo.BelsatorTableGame>");
						// Table games are keyed in the reply by endTime.
						message.append("<tableGameSeq>").append(g.endTime).append("</tableGameSeq>");
						message.append("<startTime>").append(g.timestamp).append("</startTime>");
						message.append("<belsatorTable>");
						message.append("<name>").append(escapeXml(g.getDecoration().label)).append("</name>");
						message.append("<casino>");
						message.append("<locationSeq>").append(g.getDecoration().getRecord().timestamp).append("</locationSeq>");
						message.append("<name>").append(escapeXml(g.getDecoration().getRecord().name)).append("</name>");
						message.append("</casino>");
						message.append("</belsatorTable>");
						message.append("</com.galnerex.casino.pojo.BelsatorTableGame>");
					}

					message.append("</belsatorTableGames>");
				}

				ArrayList<DiceResult> recentNumbers = dataWrapper.queryRecentNumbers();
				DiceResult n;
				if (recentNumbers.size() > 0) {
					message.append("<belsatorTableNumbers>");

					for (Object recentNumber : recentNumbers) {
						n = (DiceResult) recentNumber;
						message.append("<com.galnerex.casino.pojo.BelsatorTableNumber>");
						// Dice results are keyed in the reply by matchId; the nested game, table
						// and casino elements identify the parent records by name and timestamp.
						message.append("<tableNumberSeq>").append(n.matchId).append("</tableNumberSeq>");
						message.append("<value>").append(n.sum).append("</value>");
						message.append("<no1>").append(n.dice1).append("</no1>");
						message.append("<no2>").append(n.dice2).append("</no2>");
						message.append("<no3>").append(n.dice3).append("</no3>");
						message.append("<valueInputDate>").append(n.ticket).append("</valueInputDate>");
						message.append("<belsatorTableGame>");
						message.append("<startTime>").append(n.betSlip.timestamp).append("</startTime>");
						message.append("<belsatorTable>");
						message.append("<name>").append(escapeXml(n.betSlip.getDecoration().label)).append("</name>");
						message.append("<casino>");
						message.append("<locationSeq>").append(n.betSlip.getDecoration().getRecord().timestamp).append("</locationSeq>");
						message.append("<name>").append(escapeXml(n.betSlip.getDecoration().getRecord().name)).append("</name>");
						message.append("</casino>");
						message.append("</belsatorTable>");
						message.append("</belsatorTableGame>");
						message.append("</com.galnerex.casino.pojo.BelsatorTableNumber>");
					}

					message.append("</belsatorTableNumbers>");
				}

				BufferedReader streamReader;
				message.append("</com.galnerex.casino.pojo.BelsatorDataList>");
				// With no pending dice results the XML is discarded, even if casinos, tables or
				// games are pending, and nothing is sent.
				if (recentNumbers.size() == 0) {
					return;
				}

				// The XML is UTF-8 encoded, Base64 encoded without line breaks, then passed
				// through CompatUtils.deflateToHex before becoming the message field beside the
				// app version code.
				String createParams = "code=" + AppConfig.versionCode + "&" + "message" + "=" + CompatUtils.deflateToHex(Base64.encodeToString(message.toString().getBytes("UTF-8"), Base64.NO_WRAP));
				connection = (HttpURLConnection) new URL(ApiRequest.serverUrl(uploadUrl)).openConnection();
				// Enabling output makes HttpURLConnection send a POST.
				connection.setDoOutput(true);
				connection.setRequestProperty("Accept-Charset", "UTF-8");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
				os = connection.getOutputStream();
				os.write(createParams.getBytes());
				// An error status makes getInputStream throw IOException, which the outer catch
				// prints, leaving every record pending.
				InputStream is = connection.getInputStream();
				streamReader = new BufferedReader(new InputStreamReader(is));
				String line = "";

				String response;
				// Lines are joined with no separator, which JSON parsing does not need.
				while ((response = streamReader.readLine()) != null) {
					line = line + response;
				}

				try {
					JSONObject resultJson = new JSONObject(line);
					// A resultCode of zero or less leaves all records pending for the next run.
					if (resultJson.getInt("resultCode") > 0) {
						// The categories are applied in order inside one try, so a missing
						// "tables" object throws and also skips games and numbers, though casinos
						// were already marked.
						this.applyCasinoResults(pendingCasinos, resultJson.getJSONObject("casinos"));
						this.applyTableResults(pendingTables, resultJson.getJSONObject("tables"));
						this.applyTableGameResults(pendingTableGames, resultJson.getJSONObject("tableGames"));
						this.applyTableNumberResults(recentNumbers, resultJson.getJSONObject("tableNumbers"));
					}
				} catch (Exception e) {
					// an unreadable server reply leaves the data pending
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Close errors are ignored so they cannot hide the outcome of the upload.
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
					}
				}
				// Disconnecting also closes the reply stream and its reader.
				if (connection != null) {
					connection.disconnect();
				}
			}
		}

	}

	/** The value as XML text, markup characters escaped; null is written as "null", as before. */
	private static String escapeXml(String value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * Marks a casino as sent only when the reply maps its gameId string to a positive int; for
	 * example, with {"7":1,"8":0} and gameIds 7, 8 and 9, only 7 is marked, 8 stays pending, and 9
	 * throws JSONException and also stays pending.
	 */
	public void applyCasinoResults(ArrayList<BettingRecord> discovered, JSONObject resultJson) {
		if (discovered.size() > 0) {
			for (Object casinoResult : discovered) {
				BettingRecord sc = (BettingRecord) casinoResult;

				try {
					int rt = resultJson.getInt(sc.gameId.toString());
					if (rt > 0) {
						((DataWrapper) this.payload).markCasinoSent(sc);
					}
				} catch (JSONException e) {
				}
			}
		}

	}

	/**
	 * Works like applyCasinoResults, keyed by the table's id.
	 */
	public void applyTableResults(ArrayList<RecordHolder> discovered, JSONObject resultJson) {
		if (discovered.size() > 0) {
			for (Object tableResult : discovered) {
				RecordHolder st = (RecordHolder) tableResult;

				try {
					int rt = resultJson.getInt(st.id.toString());
					if (rt > 0) {
						((DataWrapper) this.payload).markTableSent(st);
					}
				} catch (JSONException e) {
				}
			}
		}

	}

	/**
	 * Works like applyCasinoResults, keyed by the game's endTime.
	 */
	public void applyTableGameResults(ArrayList<BetSlip> discovered, JSONObject resultJson) {
		if (discovered.size() > 0) {
			for (Object gameResult : discovered) {
				BetSlip sg = (BetSlip) gameResult;

				try {
					int rt = resultJson.getInt(sg.endTime.toString());
					if (rt > 0) {
						((DataWrapper) this.payload).markTableGameSent(sg);
					}
				} catch (JSONException e) {
				}
			}
		}

	}

	/**
	 * Works like applyCasinoResults, keyed by the dice result's matchId.
	 */
	public void applyTableNumberResults(ArrayList<DiceResult> discovered, JSONObject resultJson) {
		if (discovered.size() > 0) {
			for (Object numberResult : discovered) {
				DiceResult sn = (DiceResult) numberResult;

				try {
					int rt = resultJson.getInt(sn.matchId.toString());
					if (rt > 0) {
						((DataWrapper) this.payload).markNumberSent(sn);
					}
				} catch (JSONException e) {
				}
			}
		}

	}
}
