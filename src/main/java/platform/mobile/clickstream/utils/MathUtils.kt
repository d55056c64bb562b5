package platform.mobile.clickstream.utils
