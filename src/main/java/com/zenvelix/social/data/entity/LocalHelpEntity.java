package com.zenvelix.social.data.entity;

import java.io.Serializable;

public class LocalHelpEntity implements Serializable {
}
