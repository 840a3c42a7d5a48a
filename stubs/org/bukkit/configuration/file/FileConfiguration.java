// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String,Object> map;

	public FileConfiguration(File file) throws IOException {
		map = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
	}
	public Set<String> getKeys(boolean deep){
		return map.keySet();
	}
	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path){
		// A missing path gives null in this stub, unlike Bukkit, which returns an empty list.
		return (List<String>)map.get(path);
	}
}
