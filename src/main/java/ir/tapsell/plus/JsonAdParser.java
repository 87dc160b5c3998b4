package ir.tapsell.plus;

import org.json.JSONObject;

public interface JsonAdParser {
    RtbSignals parseAd(String adResponse, JSONObject jsonObject) throws AdLoadException;
}
