/*
 * One page of big-screen notices with the total page count and the current page number, e.g.
 * pageNum 2 with pages 3 leaves one page after this one if numbering starts at 1.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportBigScreen;
import java.util.List;

public class AirportInfo {
    private int pages;
    private int pageNum;
    private List<AirportBigScreen> list;

    public int getPages() { return pages; }
    public int getPageNum() { return pageNum; }
    public List<AirportBigScreen> getList() { return list; }
}
