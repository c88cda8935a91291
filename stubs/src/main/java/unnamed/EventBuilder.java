// Stand-in for Google Analytics v3's MapBuilder: collects hit parameters into a map.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventBuilder {
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	/** Sets a parameter; a null value leaves it out. */
	public EventBuilder set(String key, String value) {
		if (value == null) {
			params.remove(key);
		} else {
			params.put(key, value);
		}
		return this;
	}

	public Map<String, String> build() {
		return new LinkedHashMap<String, String>(params);
	}
}
