// Stand-in for Google Play games services (com.google.android.gms.games), which is not served here.
package com.google.android.gms.games;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public final class Games {
	public static final Api API = new Api();
	public static final Scope SCOPE_GAMES = new Scope("games");

	/**
	 * Keeps the best score submitted to each leaderboard by each signed-in client.
	 */
	public static final class Leaderboards {
		public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARDS";
		static final Map<GoogleApiClient, Map<String, Long>> best = new WeakHashMap<GoogleApiClient, Map<String, Long>>();

		public static synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Map<String, Long> boards = best.computeIfAbsent(client, c -> new TreeMap<String, Long>());
			boards.merge(leaderboardId, score, Math::max);
		}

		/**
		 * The screen that shows every leaderboard; its data lists each board's best score, such as
		 * leaderboards:?CggIr6f5tGMQAhAH=12.
		 */
		public static synchronized Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			StringBuilder query = new StringBuilder();
			Map<String, Long> boards = best.getOrDefault(client, new TreeMap<String, Long>());
			for (Map.Entry<String, Long> board : boards.entrySet())
				query.append(query.length() == 0 ? "?" : "&").append(board.getKey()).append('=').append(board.getValue());
			return new Intent(ACTION_SHOW, Uri.parse("leaderboards:" + query));
		}
	}
}
