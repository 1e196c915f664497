/*
 * Maps a bid response JSON onto public fields for fastjson: each @JSONField name gives the JSON
 * key, such as nbr for noBidReason and seatbid for the list of seat bids.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {

    @JSONField(name = "nbr") public String noBidReason;
    @JSONField(name = "token") public String token;
    @JSONField(name = "seatbid") public List<SeatBid> seatBids;

    public static class SeatBid {
        @JSONField(name = "bid") public List<Bid> bids;

        public static class Bid {

            @JSONField(name = "lurl") public String winUrl;

            // Price of the bid item
            @JSONField(name = "price") public String price;

            // Notification URL of the bid item
            @JSONField(name = "nurl") public String notifyUrl;
        }
    }
}
