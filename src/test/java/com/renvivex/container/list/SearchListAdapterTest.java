/*
 * Checks that SearchListAdapter.sort orders users by ascending rank and keeps the input order of
 * users with equal ranks.
 */
package com.renvivex.container.list;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.renvivex.model.Common.RankData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchListAdapterTest {

    private static RankData user(long id, int rank) {
        // Sets user_id and rank by parsing a small JSON object into RankData.
        return new Gson().fromJson("{\"user_id\":" + id + ",\"rank\":" + rank + "}", RankData.class);
    }

    @Test
    public void sortPutsLowerRanksFirstAndKeepsTheOrderOfEqualOnes() {
        SearchListAdapter adapter = new SearchListAdapter(RuntimeEnvironment.getApplication(), null);
        // The ranks by id are 1:3, 2:0, 3:1, 4:3, 5:-1 and 6:0. Sorted, that gives 5 first, then 2
        // and 6 in input order, then 3, then 1 and 4 in input order, so the expected result is [5,
        // 2, 6, 3, 1, 4].
        adapter.addList(Arrays.asList(user(1, 3), user(2, 0), user(3, 1), user(4, 3), user(5, -1), user(6, 0)));

        adapter.sort();

        long[] order = new long[adapter.getItemCount()];
        for (int i = 0; i < order.length; i++) order[i] = adapter.getItem(i).getUser_id();
        assertEquals("[5, 2, 6, 3, 1, 4]", Arrays.toString(order));
    }
}
