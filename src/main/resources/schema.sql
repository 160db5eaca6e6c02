-- TRUEGUIDE HRMS: the tables and columns that the program's SQL uses.
-- Load into an empty database: psql -d hrms -f src/main/resources/schema.sql

create schema if not exists trueguide;

-- units (institutions); a main unit has unittype 1, cid is its central unit ('NA' or '-1': none)
create table trueguide.pinsttbl (
    instid serial primary key,
    instname text not null,
    socname text not null default '',
    status integer not null default 1,
    expiry date,
    cid text not null default 'NA',
    unittype integer not null default 1,
    islvapp text not null default '0',
    rcptbook text not null default 'NA',
    studview text not null default '0',
    grossbasedsaltype text not null default '0',
    variablesalperiod text not null default '-1',
    fixedsaldailywage text not null default 'NA',
    hw2p text not null default '-1',
    varwo text not null default '-1',
    weekoff text not null default 'NA'
);

-- the password that authorises a privilege's protected actions
create table trueguide.tprivauthtbl (
    privilege text primary key,
    authpw text not null
);

-- users: the login id is mobno; mbid is the machine the user is bound to ('NA': not yet bound)
create table trueguide.tusertbl (
    usrid serial primary key,
    usrname text not null,
    mobno text,
    password text not null default '',
    status integer not null default 1,
    postname1 text not null default 'NA',
    dashperm integer not null default 0,
    mbid text not null default 'NA',
    loginepoch text
);

-- a user's clerk role at a unit
create table trueguide.tclerktbl (
    clerkrid serial primary key,
    usrid integer not null,
    instid integer not null,
    status integer not null default 1
);

-- a clerk's privileges at the main unit
create table trueguide.tprivlgtbl (
    clerkid integer not null,
    privilege text not null
);

-- the units a clerk's privilege reaches
create table trueguide.tprivinsttbl (
    clerkid integer not null,
    privilege text not null,
    instid integer not null
);

-- staff: a user's employment at a unit
create table trueguide.tteachertbl (
    usrid integer not null,
    instid integer not null,
    status integer not null default 1
);

-- payroll: standard values of a central unit, salary heads, pay profiles, tags and their structures
create table trueguide.tsalarypartculartbl (
    particular text,
    type text,
    percstat text,
    stdval text,
    cid text
);

create table trueguide.psalaryheadstbl (
    head text,
    enttype text,
    std text,
    spcl text,
    formulabased text
);

create table trueguide.tpayrollprofiletbl (
    payprofid serial primary key,
    instid integer,
    profile text,
    status integer,
    cid text
);

create table trueguide.tempinsttagtbl (
    eitid serial primary key,
    instid integer,
    tag text,
    fixedsaldailywage text not null default 'NA',
    hw2p text not null default '-1',
    varwo text not null default '-1',
    weekoff text not null default 'NA',
    lww text not null default '-1'
);

-- the heads of a pay profile (payprofid) or, with payprofid -1, of a tag's regular structure (tagidauto)
create table trueguide.tsalprofilestructuretbl (
    payprofid integer,
    instid integer,
    head text,
    enttype text,
    std text,
    spcl text,
    oder integer,
    incrflag text not null default '-1',
    formula text not null default 'NA',
    tagidauto integer
);
