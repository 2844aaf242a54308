package com.zenvelix.social.data.entity;

import java.io.Serializable;

public class CityEntity implements Serializable {
}
