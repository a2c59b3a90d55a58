-- The back end's tables (PostgreSQL). Loaded by db/setup.sh; safe to load again.

-- songs (type 2) and clips (type 1) of a subject
CREATE TABLE IF NOT EXISTS mods (
    seq        serial PRIMARY KEY,
    subject_id integer NOT NULL,
    type       integer NOT NULL,
    title      text,
    singer     text,
    album      text,
    composer   text,
    lyric      text,
    duration   text,
    file_name  text,
    url        text,
    length     integer NOT NULL DEFAULT 0,
    vod_num    integer NOT NULL DEFAULT 0
);

-- the set-top boxes
CREATE TABLE IF NOT EXISTS stb (
    serial text PRIMARY KEY,
    ip     text NOT NULL
);

-- the file of a VOD, under the EVS storage folder
CREATE TABLE IF NOT EXISTS vod_file (
    vod_id integer PRIMARY KEY,
    path   text NOT NULL
);

-- the folders of the EVS storages
CREATE TABLE IF NOT EXISTS evs_storage (
    status text PRIMARY KEY,
    path   text NOT NULL
);

-- the VODs sent to the set-top boxes
CREATE TABLE IF NOT EXISTS syn_vod_stb (
    id         serial PRIMARY KEY,
    serial     text NOT NULL,
    vod_id     integer NOT NULL,
    session_id text NOT NULL,
    file_size  bigint NOT NULL,
    done       boolean NOT NULL DEFAULT false
);
