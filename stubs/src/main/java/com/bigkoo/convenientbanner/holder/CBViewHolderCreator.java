// Stand-in for ConvenientBanner's holder.CBViewHolderCreator, written from the app's callers:
// makes a new Holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {

    Holder createHolder();
}
