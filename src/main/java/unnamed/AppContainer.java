package unnamed;

public final class AppContainer {
	private static AppContainer instance;

	private AppContainer() {
		new ConfigHolder();
		new JsonParser();
	}

	public static AppContainer getInstance() {
		if (instance == null) {
			instance = new AppContainer();
		}
		return instance;
	}
}
