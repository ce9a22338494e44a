// Stand-in for the Facebook Audience Network SDK's Ad: a marker for anything that loads an ad.
package com.facebook.ads;

public interface Ad {
}
