// Stand-in for AMap's POI search, over a small data file beside this class (pois.txt: a dozen
// places around one city centre, 34.7466 N 113.6254 E; one per line: id, name, type, latitude,
// longitude, address, tab-separated). searchPOIAsyn keeps the places whose name or type contains
// one of the query's keywords ("|"-separated), whose type contains the query's category if one is
// given, and which lie within the bound's radius of its centre; it hands them, nearest first, to
// onPoiSearched(result, 1000) on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;

        public Query(String query, String category) {
            this.query = query;
            this.category = category;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private static List<String[]> places;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null || query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        Query q = query;
        SearchBound b = bound;
        // The search runs inside the posted task, so on the main thread, and the code passed on is
        // always 1000. AMap's searchPOIAsyn asks its web service off the main thread and can
        // report failure codes.
        handler.post(() -> {
            PoiResult result = new PoiResult(q, b, search(q, b));
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query q, SearchBound b) {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (String[] place : places()) {
            String name = place[1];
            String type = place[2];
            if (!matches(q.getQueryString(), name, type) || !matches(q.getCategory(), type, type)) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
            PoiItem item = new PoiItem(place[0], point, name, place[5]);
            item.setTypeDes(type);
            if (b != null) {
                double distance = distance(b.getCenter(), point);
                if (distance > b.getRange()) {
                    continue;
                }
                item.setDistance((int) Math.round(distance));
            }
            found.add(item);
        }
        found.sort(Comparator.comparingInt(PoiItem::getDistance));
        // All matches come back in one list, whereas AMap's service returns results one page at a
        // time.
        return found;
    }

    /** True when words is empty or one of its "|"-separated words occurs in name or type. */
    private static boolean matches(String words, String name, String type) {
        if (words == null || words.trim().isEmpty()) {
            return true;
        }
        for (String word : words.split("\\|")) {
            word = word.trim();
            if (!word.isEmpty() && (name.contains(word) || type.contains(word))) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static synchronized List<String[]> places() {
        if (places == null) {
            List<String[]> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("pois.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) {
                        list.add(line.split("\t"));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("pois.txt unreadable", e);
            }
            places = list;
        }
        return places;
    }
}
